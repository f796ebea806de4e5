package com.galdalor.android.retail.journey.systemui.internal

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Consume insets on-demand. Consuming Insets means reporting as consumed(0), this make sure that the descendant views
 * are not double adding padding for the insets. If one of the views in the parent chain reports the insets as consumed
 * then any children(including children of children ) will assume the insets is already accounted for.
 *
 * `val compatInsets = InsetConsumer(insets, view.layoutDirection)`
 * `compatInsets.consumeInsets()`
 * `compatInsets.consumedInsets`
 *
 * @param initialInsets the initial insets to consume
 * @param defaultLayoutDirection - the layout direction used to infer whether start and end map to left or right when
 * rtl is not given.
 */
internal class InsetConsumer(
    initialInsets: WindowInsetsCompat,
    private val defaultLayoutDirection: Int,
) {
    /**
     * Each call to consumeInsets builds on the previous result, so consumed sides stay at 0 across
     * calls.
     */
    internal var consumedInsets: WindowInsetsCompat = initialInsets
        private set

    fun consumeInsets(
        start: Boolean = false,
        top: Boolean = false,
        end: Boolean = false,
        bottom: Boolean = false,
        rtl: Boolean = defaultLayoutDirection == View.LAYOUT_DIRECTION_RTL
    ) {
        // Start and end follow the rtl flag: in RTL, start zeroes the right inset and end zeroes
        // the left.
        consumedInsets = consumedInsets.replaceSystemWindowInsets(
            if ((rtl && end) || (!rtl && start)) 0 else consumedInsets.systemWindowInsetLeft,
            if (top) 0 else consumedInsets.systemWindowInsetTop,
            if ((rtl && start) || (!rtl && end)) 0 else consumedInsets.systemWindowInsetRight,
            if (bottom) 0 else consumedInsets.systemWindowInsetBottom
        )
    }
}
