/*
 * Passes a click on to the delegate only if the last forwarded click was more than
 * minimumIntervalMillis ago; dropped clicks leave the timestamp alone, so they never extend the
 * window.
 */
package com.galdalor.android.retail.journey

import android.view.View
import kotlin.math.abs

/**
 * Allows to delegate one of the listener in case was no clicks in
 * predefined frame.
 */
class DebouncedOnClickListener(
    private val minimumIntervalMillis: Long = DEFAULT_DEBOUNCE_MILLIS,
    private val clickDelegate: View.OnClickListener
) {
    companion object {
        const val DEFAULT_DEBOUNCE_MILLIS: Long = 500
    }

    private var lastClickTimestamp: Long? = null

    fun onDebouncedClick(view: View) {
        val lastClickTimestamp = this.lastClickTimestamp
        val currentTime = System.currentTimeMillis()

        // With 500 ms, clicks at 0, 400 and 600 forward 0 and 600, and a gap of exactly 500 is
        // dropped.
        val shouldDebounce = lastClickTimestamp != null &&
            abs(currentTime - lastClickTimestamp) <= minimumIntervalMillis
        if (!shouldDebounce) {
            clickDelegate.onClick(view)
            this.lastClickTimestamp = currentTime
        }
    }
}
