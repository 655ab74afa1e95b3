package com.crystal.lab.flightterm

import androidx.recyclerview.widget.LinearLayoutManager
import com.crystal.lab.flightterm.search.SearchActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host, Robolectric, and prints what the search screen shows; with a term,
 * searches it as a person would: `mvn -q test -Dtest=Start [-Dterm=alt]`. Not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val search = Screens.startApp()
        show(search)

        val term = System.getProperty("term")
        if (!term.isNullOrEmpty()) {
            println("\nSearch: $term")
            Screens.search(search, term)
            show(search)
            val manager = Screens.list(search).layoutManager as LinearLayoutManager
            val row = manager.findFirstCompletelyVisibleItemPosition()
            println("Scrolled to row $row" + (if (row >= 0) ": " + Screens.rows(search)[row] else ""))
        }
    }

    private fun show(search: SearchActivity) {
        val layout = search.findViewById<TextInputLayout>(R.id.text_input_layout)!!
        println("Hint: ${layout.hint}")
        println("Helper: ${layout.helperText}")
        Screens.rows(search).forEachIndexed { i, row -> println("$i. $row") }
    }
}
