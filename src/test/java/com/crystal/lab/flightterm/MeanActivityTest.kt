/*
 * Tests the term screen reached by tapping a search row. The checks cover the text it shows, rows
 * that don't react, and the tap interval kept by Click. They also cover the banners placed on both
 * screens. Each test starts through Screens.startApp, which forgets the last tap and waits 1000
 * ms, so the first tap in a test is handled.
 */
package com.crystal.lab.flightterm

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.crystal.lab.flightterm.meaning.MeanActivity
import com.crystal.lab.flightterm.search.SearchActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MeanActivityTest {
    /** Taps a row and opens the term screen that the tap started. */
    private fun open(search: SearchActivity, position: Int): ActivityController<MeanActivity> {
        // Screens.row binds the row in a holder of its own, so performClick runs the adapter's
        // click listener, and idle runs what the tap posted.
        Screens.row(search, position).performClick()
        Screens.idle()
        val started = shadowOf(search).nextStartedActivity
        assertEquals(MeanActivity::class.java.name, started.component!!.className)
        // Waiting 1000 ms after setup passes Click's 500 ms interval, so the tap in the next open
        // is handled too.
        return Robolectric.buildActivity(MeanActivity::class.java, started).setup().also { Screens.idle(1000) }
    }

    private fun text(activity: MeanActivity, id: Int): TextView = activity.findViewById(id)!!

    @Test
    fun rowOpensTermWithAndWithoutInterstitial() {
        val search = Screens.startApp()

        // The interstitial loaded at start is shown, then the term screen opens.
        val altitude = open(search, 2).get()
        // Row 2 of the word-sorted list is Altitude; the word line carries the abbreviation, and
        // the han line shows in eng_text_view.
        assertEquals("Altitude [ALT]", text(altitude, R.id.word_text_view).text.toString())
        assertEquals("고도", text(altitude, R.id.eng_text_view).text.toString())
        assertEquals(View.VISIBLE, text(altitude, R.id.eng_text_view).visibility)
        assertEquals("The height of an aircraft above mean sea level.", text(altitude, R.id.contents_text_view).text.toString())

        // The next tap comes while a new interstitial loads: the term opens without one.
        val mayday = open(search, 7).get()
        assertEquals("Mayday", text(mayday, R.id.word_text_view).text.toString())
        // Mayday has no han, so its eng line is hidden, not left empty.
        assertEquals(View.GONE, text(mayday, R.id.eng_text_view).visibility)

        // The toolbar's home item finishes the term screen.
        shadowOf(mayday).clickMenuItem(android.R.id.home)
        assertTrue(mayday.isFinishing)
    }

    @Test
    fun rowWithoutDescriptionDoesNotReact() {
        val search = Screens.startApp()
        // Row 9 is Roger, a term with no description.
        val roger = Screens.row(search, 9)

        // The row isn't clickable, so performClick runs no listener and no screen is started.
        assertFalse(roger.isClickable)
        roger.performClick()
        Screens.idle()
        assertNull(shadowOf(search).nextStartedActivity)
    }

    @Test
    fun tapTooSoonAfterTheLastIsIgnored() {
        val search = Screens.startApp()

        Screens.row(search, 2).performClick()
        Screens.idle(100)
        Screens.row(search, 4).performClick()
        // The second tap came 100 ms after the first, inside Click's 500 ms interval, so only one
        // start was queued: the first read finds it and the second finds nothing.
        Screens.idle(100)
        assertEquals(MeanActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        assertNull(shadowOf(search).nextStartedActivity)

        Screens.idle(400)
        // This tap comes 600 ms after the last handled one (100 + 100 + 400); 600 is not in 0
        // until 500, so Click lets it through.
        Screens.row(search, 4).performClick()
        Screens.idle()
        assertEquals(MeanActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }

    @Test
    fun bannersLoadAfterLayoutAndFollowTheirScreen() {
        val search = Screens.startApp()
        val searchAd = search.findViewById<FrameLayout>(R.id.search_ad)!!.getChildAt(0) as AdView
        assertEquals(SearchActivity.BANNER_AD_UNIT_ID, searchAd.adUnitId)
        // The banner measures to a non-zero height only once loadAd has run and its size is set,
        // so a positive height shows that it loaded.
        assertTrue(searchAd.height > 0)

        val mean = open(search, 2)
        val meanAd = mean.get().findViewById<FrameLayout>(R.id.mean_ad)!!.getChildAt(0) as AdView
        assertEquals(MeanActivity.BANNER_AD_UNIT_ID, meanAd.adUnitId)
        // Runs the term screen through pause, resume, stop and destroy, so the banner's pause,
        // resume and destroy calls run without error.
        mean.pause().resume().pause().stop().destroy()
    }
}
