/*
 * Checks that each generated view binding inflates its layout under the app's theme and finds its
 * views where the layout puts them. The checks cover the intro's app name text, the nesting of the
 * search field, and the parents of the list and the banner containers. They also check that a row
 * attaches to a given parent, and that binding a view without the row's ids fails.
 */
package com.crystal.lab.flightterm

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.crystal.lab.flightterm.databinding.IntroActivityBinding
import com.crystal.lab.flightterm.databinding.MeanActivityBinding
import com.crystal.lab.flightterm.databinding.SearchActivityBinding
import com.crystal.lab.flightterm.databinding.SearchItemViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * Wraps the application in the app's theme so that layouts with themed widgets inflate as they
     * do in the activities.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun eachBindingInflatesAndBindsItsLayout() {
        val intro = IntroActivityBinding.inflate(inflater)
        assertEquals("Flight Term", intro.appName.text.toString())

        val search = SearchActivityBinding.inflate(inflater)
        // The edit text sits in an inner frame of its TextInputLayout, so the layout is its
        // grandparent, not its parent.
        assertSame(search.textInputLayout, search.textInputEditText.parent.parent)
        assertSame(search.root, search.searchList.parent)

        val mean = MeanActivityBinding.inflate(inflater)
        assertSame(mean.root, mean.meanAd.parent)

        val parent = FrameLayout(context)
        // With attachToParent true, the inflated row is added to parent and becomes its first
        // child.
        val item = SearchItemViewBinding.inflate(inflater, parent, true)
        assertSame(item.root, parent.getChildAt(0))

        // An empty FrameLayout has none of the row's ids, so bind throws, and the message names
        // the missing id by its full resource name, here han.
        val error = runCatching { SearchItemViewBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.crystal.lab.flightterm:id/han", error!!.message)
    }
}
