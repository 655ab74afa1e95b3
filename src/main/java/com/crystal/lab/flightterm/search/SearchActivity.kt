/*
 * Shows a searchable list of keywords, with a word or contents search mode and a switch between
 * listing all keywords and listing only matches. Both choices are written to Preference and read
 * back from Keywords at start-up. The activity and SearchAdapter share state through Keywords:
 * updateResult and Keywords.search change Keywords.data, which the adapter reads directly, so
 * every change must be followed by notifyDataSetChanged. A tapped row calls
 * onListFragmentInteraction, which shows a preloaded interstitial if one is ready and then opens
 * MeanActivity. A banner ad is requested once, after the ad container's first layout.
 */
package com.crystal.lab.flightterm.search

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crystal.lab.flightterm.R
import com.crystal.lab.flightterm.meaning.MeanActivity
import com.crystal.lab.flightterm.model.Keywords
import com.crystal.lab.flightterm.model.Types
import com.crystal.lab.flightterm.util.Click
import com.crystal.lab.flightterm.util.Preference
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SearchActivity : AppCompatActivity(),
    SearchAdapter.OnListFragmentInteractionListener {

    /**
     * Ad unit IDs used by loadBanner and by both interstitial loads.
     */
    companion object {
        const val BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111"
        const val INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/2222222222"
    }

    private lateinit var searchList: RecyclerView

    private lateinit var textInputEditText: TextInputEditText
    private lateinit var textInputLayout: TextInputLayout

    /**
     * Null until onAdLoaded delivers an ad; cleared again in the dismiss and show-failure
     * callbacks, so each loaded ad is shown at most once.
     */
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * The global layout listener is never removed and fires on every layout pass, so this flag
     * keeps the banner request to the first pass.
     */
    private var initialLayoutComplete = false

    private lateinit var adContainerView: FrameLayout
    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_activity)

        searchList = findViewById(R.id.search_list)

        textInputEditText = findViewById(R.id.text_input_edit_text)
        textInputLayout = findViewById(R.id.text_input_layout)

        MobileAds.initialize(this)

        val adRequest = AdRequest.Builder().build()

        // Preloads an interstitial so one may be ready by the first row tap; if loading fails the
        // field stays null and onListFragmentInteraction starts another load.
        InterstitialAd.load(
            this,
            INTERSTITIAL_AD_UNIT_ID,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
            }
        )

        adContainerView = findViewById(R.id.search_ad)
        adView = AdView(this)
        adContainerView.addView(adView)
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }

        setSupportActionBar(findViewById(R.id.search_toolbar))

        // The adapter must be set before updateResult runs, because it refreshes it.
        searchList.layoutManager = LinearLayoutManager(this)
        searchList.adapter = SearchAdapter(this)

        // With init set to true, the stored resultOnly value is applied to the UI and the list
        // without writing it back to Preference or clearing the text field.
        updateResult(Keywords.resultOnly, true)

        // Applies the stored search type's hint and resets the forward icon, again without saving
        // or clearing anything.
        changeSearch(Keywords.searchType, true)

        textInputEditText.setOnEditorActionListener { view, actionId, _ ->
            // Unspecified, search and done actions, or the enter key
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == KeyEvent.KEYCODE_ENTER
            ) {
                // Keywords.search reports whether anything matched. In result-only mode the list
                // is refreshed and position stays 0, so it scrolls to the top. Otherwise a match
                // updates the forward icon and jumps to Keywords.position(), while no match
                // scrolls to row 0.
                val searched = Keywords.search(this, view.text.toString())
                var position = 0

                if (Keywords.resultOnly) {
                    searchList.adapter?.notifyDataSetChanged()
                } else if (searched) {
                    searchResult()
                    position = Keywords.position()
                }

                (searchList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position,
                    0
                )
            }

            // Returning true consumes every editor action, including those not matched above.
            true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        // Syncs the checkbox with the current resultOnly value each time the menu is inflated.
        menu?.findItem(R.id.search_result)?.isChecked = Keywords.resultOnly

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items act only when Click.double() returns true; otherwise false is returned and the
        // selection is left unhandled.
        if (Click.double()) {
            when (item.itemId) {
                R.id.search_word -> changeSearch(Types.WORD)
                R.id.search_contents -> changeSearch(Types.CONTENTS)
                R.id.search_result -> {
                    // The checkable item is flipped by hand, and its new state is passed to
                    // updateResult, which saves it.
                    item.isChecked = !item.isChecked
                    updateResult(item.isChecked)
                }
            }

            return super.onOptionsItemSelected(item)
        }

        return false
    }

    /**
     * Called by SearchAdapter after a clickable row is tapped. When an ad is ready, MeanActivity
     * starts from the dismiss or show-failure callback, so it opens only after the ad. When no ad
     * is ready, a fresh load is started for a later tap and MeanActivity opens at once.
     */
    override fun onListFragmentInteraction() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    mInterstitialAd = null

                    startActivity(Intent(applicationContext, MeanActivity::class.java))
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mInterstitialAd = null

                    startActivity(Intent(applicationContext, MeanActivity::class.java))
                }
            }

            mInterstitialAd?.show(this)
        } else {
            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(
                this,
                INTERSTITIAL_AD_UNIT_ID,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                    }
                }
            )

            startActivity(Intent(applicationContext, MeanActivity::class.java))
        }
    }

    /**
     * Only WORD and CONTENTS set a hint; any other value keeps the previous hint. Clearing searched
     * makes searchResult hide the forward icon.
     */
    private fun changeSearch(type: Int, init: Boolean = false) {
        if (!init) {
            Keywords.searchType = type
            Preference.setSearch(this, type)

            // Empties the field so a query typed for the previous mode does not stay behind.
            textInputEditText.text?.clear()
        }

        when (type) {
            Types.WORD -> textInputLayout.hint = getString(R.string.search_word)
            Types.CONTENTS -> textInputLayout.hint = getString(R.string.search_contents)
        }

        Keywords.searched.clear()

        searchResult()
    }

    /**
     * In result-only mode Keywords.data is emptied and the list stays blank until that list is
     * filled again. Otherwise Keywords.allData reloads the full list. Either way the adapter is
     * refreshed and scrolled to row 0.
     */
    private fun updateResult(result: Boolean, init: Boolean = false) {
        if (!init) {
            Keywords.resultOnly = result
            Preference.setResult(this, result)

            textInputEditText.text?.clear()
        }

        if (Keywords.resultOnly) {
            // This branch removes the forward icon directly, because searchResult is not called on
            // this path.
            textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            textInputLayout.helperText = getString(R.string.result_only)

            Keywords.data.clear()
        } else {
            textInputLayout.helperText = getString(R.string.result_all)

            Keywords.allData(this)
        }

        searchList.adapter?.notifyDataSetChanged()
        (searchList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
    }

    /**
     * Shows the forward icon only for two or more matches: with 3 entries in searched the icon
     * appears, and each tap scrolls to whatever Keywords.position() returns at that moment; with 0
     * or 1 entries it is hidden.
     */
    private fun searchResult() {
        if (1 < Keywords.searched.size) {
            textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            textInputLayout.endIconDrawable =
                ContextCompat.getDrawable(this, R.drawable.ic_forward_24dp)
            textInputLayout.setEndIconOnClickListener {
                (searchList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    Keywords.position(),
                    0
                )
            }
        } else {
            textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        }
    }

    /**
     * Runs once from the layout listener; the unit ID and size must be set before loadAd.
     */
    private fun loadBanner() {
        adView.adUnitId = BANNER_AD_UNIT_ID
        adView.setAdSize(AdSize.BANNER)

        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)
    }

    /**
     * The banner follows the activity lifecycle: it is paused before super.onPause, resumed after
     * super.onResume and destroyed before super.onDestroy.
     */
    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }
}
