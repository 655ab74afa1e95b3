/*
 * Shows the entry for Keywords.selected: the word with its abbreviation in brackets, the han line
 * only when it is non-empty, and the dec text, under a toolbar with an up button. The banner ad
 * view is created in onCreate, but its request is sent only once the container finishes its first
 * layout pass. onPause, onResume and onDestroy pass the lifecycle on to the ad view.
 */
package com.crystal.lab.flightterm.meaning

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.crystal.lab.flightterm.R
import com.crystal.lab.flightterm.model.Keywords
import com.crystal.lab.flightterm.util.Click
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class MeanActivity : AppCompatActivity() {
    private lateinit var adView: AdView
    private lateinit var adContainerView: FrameLayout
    private lateinit var wordTextView: TextView
    private lateinit var engTextView: TextView
    private lateinit var contentsTextView: TextView

    /**
     * The global layout listener fires on every layout pass, and this flag makes loadBanner run
     * only on the first.
     */
    private var initialLayoutComplete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mean_activity)

        wordTextView = findViewById(R.id.word_text_view)
        engTextView = findViewById(R.id.eng_text_view)
        contentsTextView = findViewById(R.id.contents_text_view)

        MobileAds.initialize(this) {}

        adContainerView = findViewById(R.id.mean_ad)
        adView = AdView(this)
        adContainerView.addView(adView)
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }

        setSupportActionBar(findViewById(R.id.mean_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val meaning = Keywords.meaning(this)
        var word = meaning.word

        // For example, word "Flap" with abb "FLP" shows as "Flap [FLP]".
        if (meaning.abb.isNotEmpty()) word += " [${meaning.abb}]"

        wordTextView.text = word

        // The view is hidden and cleared so an empty han leaves no stale text or blank gap.
        if (meaning.han.isEmpty()) {
            engTextView.visibility = View.GONE
            engTextView.text = ""
        } else {
            engTextView.visibility = View.VISIBLE
            engTextView.text = meaning.han
        }

        contentsTextView.text = meaning.dec
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When Click.double() returns false, the press is reported as not handled and the home
        // action is ignored.
        if (!Click.double()) return false
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    /**
     * Uses the fixed banner size and the unit id from the companion object.
     */
    private fun loadBanner() {
        adView.adUnitId = BANNER_AD_UNIT_ID
        adView.setAdSize(AdSize.BANNER)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    companion object {
        const val BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
