/*
 * Fixes an end time fifteen minutes after create() and reports the time left against it, clamped
 * at zero.
 */
package com.galneto.cleaner.business.vip

import android.os.SystemClock
import java.util.Locale

/**
 * The time limit of the offer on the VIP page, counted from when the page's view model made it.
 */
class Countdown private constructor(private val endAt: Long) {

    fun millisLeft() = maxOf(0L, endAt - SystemClock.elapsedRealtime())

    /** The time left as mm:ss; 00:00 once it has run out. */
    fun text(): String {
        val seconds = millisLeft() / 1000
        // Seconds are floored, so 61 500 ms shows 01:01 and 999 ms already shows 00:00. Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    companion object {
        private const val OFFER_MILLIS = 15 * 60 * 1000L

        fun create() = Countdown(SystemClock.elapsedRealtime() + OFFER_MILLIS)
    }
}
