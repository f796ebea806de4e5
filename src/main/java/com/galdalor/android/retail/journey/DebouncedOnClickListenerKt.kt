/*
 * Wraps a listener in a DebouncedOnClickListener and installs it as the view's click listener.
 */
package com.galdalor.android.retail.journey

import android.annotation.SuppressLint
import android.view.View
import com.galdalor.android.retail.journey.DebouncedOnClickListener.Companion.DEFAULT_DEBOUNCE_MILLIS

/**
 * Acts the same as [View.setOnClickListener] but with debounce filter.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setDebouncedOnClickListener(
    minimumIntervalMillis: Long = DEFAULT_DEBOUNCE_MILLIS,
    listener: View.OnClickListener
) {
    // Each call creates new debounce state.
    val debouncedOnClickListener = DebouncedOnClickListener(minimumIntervalMillis, listener)
    // This replaces any earlier click listener, and the receiver view is passed as the clicked
    // view.
    setOnClickListener { debouncedOnClickListener.onDebouncedClick(this) }
}
