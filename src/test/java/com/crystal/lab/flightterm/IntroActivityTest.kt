/*
 * Tests the intro screen: that the launcher intent opens it, what it shows and preloads, and that
 * it starts the search screen 500 ms later and finishes. It also checks that settings picked on
 * the search screen are read back by the next intro. Keywords is an object shared across
 * activities and tests, so each test clears or resets it before the intro fills it.
 */
package com.crystal.lab.flightterm

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.crystal.lab.flightterm.intro.IntroActivity
import com.crystal.lab.flightterm.model.Keywords
import com.crystal.lab.flightterm.model.Types
import com.crystal.lab.flightterm.search.SearchActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    @Test
    fun launcherShowsIntroThenOpensSearchAfter500ms() {
        val launch = Screens.launchIntent()
        assertEquals(IntroActivity::class.java.name, launch.component!!.className)

        // Keywords.data outlives each activity, so clearing it first lets the count of 11 show
        // only what this intro loaded.
        Keywords.data.clear()
        val intro = Robolectric.buildActivity(IntroActivity::class.java, launch).setup().get()
        assertEquals("Flight Term", intro.findViewById<TextView>(R.id.app_name)!!.text.toString())
        assertNotNull(intro.findViewById<ImageView>(R.id.imageView)!!.drawable)
        assertEquals(11, Keywords.data.size)

        // At 400 ms nothing has started and the intro is still open; the next 100 ms reach the 500
        // ms mark, when it starts the search screen and finishes.
        Screens.idle(400)
        assertNull(shadowOf(intro).peekNextStartedActivity())
        assertFalse(intro.isFinishing)
        Screens.idle(100)
        assertEquals(SearchActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun settingsChosenOnSearchScreenAreReadAtNextStart() {
        val first = Screens.startApp()
        // These two picks switch the first run to contents search and to results-only.
        Screens.menu(first, R.id.search_contents)
        Screens.menu(first, R.id.search_result)

        // A new process starts from the defaults.
        Keywords.searchType = Types.WORD
        Keywords.resultOnly = false

        Keywords.data.clear()
        // Only the intro runs here, so the values asserted next can only come from what it read
        // back from the stored settings.
        Robolectric.buildActivity(IntroActivity::class.java, Screens.launchIntent()).setup()
        assertEquals(Types.CONTENTS, Keywords.searchType)
        assertTrue(Keywords.resultOnly)
        // Results-only: nothing is preloaded.
        assertEquals(0, Keywords.data.size)

        // A full start then shows the restored settings on the search screen: the contents hint
        // and a checked results-only item.
        val next = Screens.startApp()
        assertEquals("Search contents", next.findViewById<TextInputLayout>(R.id.text_input_layout)!!.hint)
        assertTrue(next.findViewById<Toolbar>(R.id.search_toolbar)!!.menu.findItem(R.id.search_result).isChecked)
    }
}
