/*
 * Tests the search screen as a person uses it through Screens. The checks cover the full list,
 * word search with its ranking and scroll, cycling through hits with the end icon, contents
 * search, and results-only mode. Rows are read as "word [abb] / han" strings, with the han part
 * only where it shows, so that whole lists can be compared in one assertion.
 */
package com.crystal.lab.flightterm

import android.view.View
import com.crystal.lab.flightterm.model.Keywords
import com.crystal.lab.flightterm.search.SearchActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * All 11 terms in display order, sorted by word; Mayday shows no han line.
     */
    private val all = listOf(
        "Air Traffic Control [ATC] / 항공교통관제",
        "Altimeter / 고도계",
        "Altitude [ALT] / 고도",
        "Automatic Terminal Information Service [ATIS] / 자동터미널정보업무",
        "Density Altitude [DA] / 밀도고도",
        "Instrument Flight Rules [IFR] / 계기비행규칙",
        "Instrument Landing System [ILS] / 계기착륙장치",
        "Mayday",
        "Pressure Altitude [PA] / 기압고도",
        "Roger / 수신 완료",
        "Visual Flight Rules [VFR] / 시계비행규칙"
    )

    private fun layout(activity: SearchActivity): TextInputLayout = activity.findViewById(R.id.text_input_layout)!!

    @Test
    fun browseListsEveryTermByWord() {
        val activity = Screens.startApp()

        // With no search, every term is listed, and the helper text says so.
        assertEquals(all, Screens.rows(activity))
        assertEquals("Search word", layout(activity).hint)
        assertEquals("Showing all terms", layout(activity).helperText)
    }

    @Test
    fun wordSearchRanksExactPrefixThenSubstringAndJumpsToFirst() {
        val activity = Screens.startApp()

        // "pilot's" matches no term, so the hit list is empty and the list stays at row 0.
        Screens.search(activity, "pilot's")
        assertEquals(emptyList<Int>(), Keywords.searched)
        Screens.assertScrolledTo(activity, 0)

        // Case is ignored. Altitude, whose abbreviation is ALT, ranks first, then Altimeter, which
        // begins with alt, then the two terms that hold alt inside a longer word.
        Screens.search(activity, "aLT")
        val hits = Keywords.searched.map { id -> Keywords.data.first { it.id == id }.word }
        assertEquals(listOf("Altitude", "Altimeter", "Density Altitude", "Pressure Altitude"), hits)
        // The first hit, Altitude, is row 2 of the list, so that row is scrolled to the top.
        Screens.assertScrolledTo(activity, 2)
    }

    @Test
    fun nextHitCyclesThroughHitsAndWraps() {
        val activity = Screens.startApp()
        val next = layout(activity).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!

        Screens.search(activity, "alt")
        // With several hits, the field shows a custom end icon that steps to the next one.
        assertEquals(TextInputLayout.END_ICON_CUSTOM, layout(activity).endIconMode)
        Screens.assertScrolledTo(activity, 2)
        // Rows 1, 4 and 8 are Altimeter, Density Altitude and Pressure Altitude, in hit order;
        // after the last hit, the next click wraps back to row 2, Altitude.
        for (position in listOf(1, 4, 8, 2)) {
            next.performClick()
            Screens.idle(100)
            Screens.assertScrolledTo(activity, position)
        }

        Screens.search(activity, "altimeter")
        // "altimeter" has a single hit, so there is no next icon.
        assertEquals(TextInputLayout.END_ICON_NONE, layout(activity).endIconMode)
    }

    @Test
    fun contentsSearchFindsTermsByDescriptionPrefix() {
        val activity = Screens.startApp()
        activity.findViewById<TextInputEditText>(R.id.text_input_edit_text)!!.setText("alt")

        Screens.menu(activity, R.id.search_contents)
        assertEquals("Search contents", layout(activity).hint)
        // Switching the search type clears the text typed before.
        assertEquals("", activity.findViewById<TextInputEditText>(R.id.text_input_edit_text)!!.text.toString())

        // "An instrument that shows..." (Altimeter) and "...the instruments alone." (IFR)
        Screens.search(activity, "instrum")
        assertEquals(TextInputLayout.END_ICON_CUSTOM, layout(activity).endIconMode)
        // The first hit in hit order is Altimeter, at row 1, ahead of IFR at row 5.
        Screens.assertScrolledTo(activity, 1)
        // Typed full-text syntax, such as an unclosed quote, is searched as plain text.
        Screens.search(activity, "\"instrum")
        // The quote does not change the hits: the list still scrolls to row 1.
        Screens.assertScrolledTo(activity, 1)

        Screens.menu(activity, R.id.search_word)
        assertEquals("Search word", layout(activity).hint)
    }

    @Test
    fun resultsOnlyListsJustTheHits() {
        val activity = Screens.startApp()

        Screens.menu(activity, R.id.search_result)
        assertEquals("Search results only", layout(activity).helperText)
        // In results-only mode, nothing is listed until a search is made.
        assertEquals(emptyList<String>(), Screens.rows(activity))

        Screens.search(activity, "alt")
        // Results follow hit order, Altitude before Altimeter, not the alphabetical order of all.
        assertEquals(
            listOf("Altitude [ALT] / 고도", "Altimeter / 고도계", "Density Altitude [DA] / 밀도고도", "Pressure Altitude [PA] / 기압고도"),
            Screens.rows(activity)
        )
        Screens.search(activity, "zulu")
        // A term with no hits leaves the results list empty.
        assertEquals(emptyList<String>(), Screens.rows(activity))

        // Picking the item a second time leaves results-only and lists all terms again.
        Screens.menu(activity, R.id.search_result)
        assertEquals("Showing all terms", layout(activity).helperText)
        assertEquals(all, Screens.rows(activity))
    }
}
