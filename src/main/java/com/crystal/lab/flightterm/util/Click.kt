package com.crystal.lab.flightterm.util

import android.os.SystemClock

/**
 * Guards taps against repeats: a tap within INTERVAL ms after the last handled one is ignored.
 */
object Click {
    private const val INTERVAL = 500L

    private var last = -INTERVAL

    /**
     * Returns true for a tap that is to be handled, and starts a new interval from it.
     */
    fun double(): Boolean {
        val now = SystemClock.elapsedRealtime()

        if (now - last in 0 until INTERVAL) return false

        last = now

        return true
    }
}
