/*
 * Splash screen that copies the saved search settings into the shared Keywords state and preloads
 * every keyword unless result-only mode is on. After 500 ms it opens SearchActivity and finishes
 * itself, so back does not return here.
 */
package com.crystal.lab.flightterm.intro

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.crystal.lab.flightterm.model.Keywords
import com.crystal.lab.flightterm.search.SearchActivity
import com.crystal.lab.flightterm.util.Preference
import com.crystal.lab.flightterm.R

class IntroActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.intro_activity)

        Keywords.searchType = Preference.getSearch(this)
        Keywords.resultOnly = Preference.getResult(this)

        // In result-only mode each search fills the list instead, so the full load is skipped.
        if (!Keywords.resultOnly) Keywords.allData(this)

        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(applicationContext, SearchActivity::class.java))
            finish()
        }, 500)
    }
}
