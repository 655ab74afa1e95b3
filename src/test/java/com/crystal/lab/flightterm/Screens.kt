package com.crystal.lab.flightterm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crystal.lab.flightterm.search.SearchActivity
import com.crystal.lab.flightterm.util.Click
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app as a person would: start, type and search, pick menu items, read the list. */
object Screens {
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The intent that starts the manifest's MAIN/LAUNCHER activity. */
    fun launchIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /** Starts the manifest's launcher activity and follows the intro to the search screen. */
    fun startApp(): SearchActivity {
        // Robolectric keeps objects across tests but restarts the clock: a new process forgets the
        // last tap.
        Click::class.java.getDeclaredField("last").apply { isAccessible = true }.setLong(Click, -500)
        val launch = launchIntent()
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val intro = Robolectric.buildActivity(launcher, launch).setup().get()
        idle(500)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(intro).nextStartedActivity)
        // Lets the interstitial load and the tap interval pass.
        return search.setup().get().also { idle(1000) }
    }

    /** Types a term into the search field and presses the keyboard's search key. */
    fun search(activity: SearchActivity, term: String) {
        val field = activity.findViewById<TextInputEditText>(R.id.text_input_edit_text)!!
        field.setText(term)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(1000)
    }

    /** Picks an item of the search screen's options menu. */
    fun menu(activity: SearchActivity, id: Int) {
        activity.findViewById<Toolbar>(R.id.search_toolbar)!!.menu.performIdentifierAction(id, 0)
        idle(1000)
    }

    fun list(activity: SearchActivity): RecyclerView = activity.findViewById(R.id.search_list)!!

    /** A row as the adapter binds it, in a holder of its own. */
    fun row(activity: SearchActivity, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list(activity).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list(activity), 0)
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** Every row's text: "word [abb]", with " / han" when the han line shows. */
    fun rows(activity: SearchActivity): List<String> {
        return (0 until list(activity).adapter!!.itemCount).map {
            val view = row(activity, it)
            val word = view.findViewById<TextView>(R.id.word)!!.text.toString()
            val han = view.findViewById<TextView>(R.id.han)!!
            if (han.visibility == View.VISIBLE) "$word / ${han.text}" else word
        }
    }

    /** Asserts that the list scrolled the row to its top, or as far as the list's end allows. */
    fun assertScrolledTo(activity: SearchActivity, position: Int) {
        val manager = list(activity).layoutManager as LinearLayoutManager
        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastCompletelyVisibleItemPosition()
        assertTrue(
            "row $position, shown $first..$last",
            first == position || (position in first..last && last == manager.itemCount - 1)
        )
    }
}
