package com.galdalor.android.retail.journey.systemui.internal

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Replaces padding of this view with the [from]. This will only replace padding on the specified sides, all the
 * other sides will keep their original padding.
 *
 * @param from - Insets to replace paddings on this view
 * @param start use the start inset (left or right depending on rtl) as the start padding of this view
 * @param top use the top inset as the top padding of this view
 * @param end use the end inset (left or right depending on rtl) as the end padding of this view
 * @param bottom use the bottom inset as the bottom padding of this view
 */
internal fun View.setPaddingToInsets(
    from: WindowInsetsCompat,
    start: Boolean = false,
    top: Boolean = false,
    end: Boolean = false,
    bottom: Boolean = false
) {
    // Unlike addSystemInsetPadding, the inset replaces the padding on the chosen sides instead of
    // being added to the initial padding.
    val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
    setPaddingRelative(
        if (start) from.systemWindowInsetsStart(isRtl) else this.paddingStart,
        if (top) from.systemWindowInsetTop else this.paddingTop,
        if (end) from.systemWindowInsetsEnd(isRtl) else this.paddingEnd,
        if (bottom) from.systemWindowInsetBottom else this.paddingBottom
    )
}

/**
 * In RTL the start side is the right edge, so a 16 right inset becomes a start padding of 16.
 */
private fun WindowInsetsCompat.systemWindowInsetsStart(rtl: Boolean): Int =
    if (rtl) systemWindowInsetRight else systemWindowInsetLeft

private fun WindowInsetsCompat.systemWindowInsetsEnd(rtl: Boolean): Int =
    if (rtl) systemWindowInsetLeft else systemWindowInsetRight
