package com.crystal.lab.flightterm.util

import android.content.Context
import android.content.SharedPreferences
import com.crystal.lab.flightterm.model.Types

/**
 * The search settings chosen on the search screen, kept in the app's SharedPreferences so that the
 * intro reads them again at the next start.
 */
object Preference {
    private const val NAME = "preference"
    private const val SEARCH = "search"
    private const val RESULT = "result"

    fun getSearch(context: Context): Int {
        return preferences(context).getInt(SEARCH, Types.WORD)
    }

    fun setSearch(context: Context, type: Int) {
        preferences(context).edit().putInt(SEARCH, type).apply()
    }

    fun getResult(context: Context): Boolean {
        return preferences(context).getBoolean(RESULT, false)
    }

    fun setResult(context: Context, result: Boolean) {
        preferences(context).edit().putBoolean(RESULT, result).apply()
    }

    private fun preferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }
}
