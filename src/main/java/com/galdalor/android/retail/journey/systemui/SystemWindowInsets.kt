package com.galdalor.android.retail.journey.systemui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Adds padding equal to all the systemBarInsets to the [View]
 *
 * @param consume true to tell any child views that the insets includes padding, so the child views don't
 * need to when calling [View.setPadding].
 */
fun View.addSystemInsetPadding(consume: Boolean = false) {
    // All four sides get padding, so an LTR view with no padding and a 24 top and 48 bottom inset
    // ends up with 0, 24, 0, 48.
    addSystemInsetPadding(start = true, top = true, end = true, bottom = true, consume = consume)
}

/**
 * This will add padding on the specific sides the user asks for, and optionally consume the insets on those sides.
 *
 * @param start Add padding to inset on the start (left or right depending on rtl)
 * @param top Add padding to top inset
 * @param end Add padding to inset on the end (left or right depending on rtl)
 * @param bottom Add padding to bottom inset
 * @param consume True to tell any child views that the inset includes padding so child views don't need to when
 * calling [View.setPadding].
 */
fun View.addSystemInsetPadding(
    start: Boolean = false,
    top: Boolean = false,
    end: Boolean = false,
    bottom: Boolean = false,
    consume: Boolean = false
) = doOnApplyWindowInsets { _, insets, initialPadding ->
    val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
    // Unselected sides keep the view's current padding, so separate calls for different sides
    // don't overwrite each other's sides.
    setPaddingRelative(
        if (start) insets.systemWindowInsetsStart(isRtl) + initialPadding.start else this.paddingStart,
        if (top) insets.systemWindowInsetTop + initialPadding.top else this.paddingTop,
        if (end) insets.systemWindowInsetsEnd(isRtl) + initialPadding.end else this.paddingEnd,
        if (bottom) insets.systemWindowInsetBottom + initialPadding.bottom else this.paddingBottom
    )

    // The returned insets are what the children receive, so without consuming, a padded child
    // would add the same inset a second time.
    if (consume) insets.consumeRelative(isRtl, start, top, end, bottom) else insets
}

/**
 * Consumes relative insets - will consume down the start/end depending on the layout direction
 */
private fun WindowInsetsCompat.consumeRelative(
    rtl: Boolean,
    start: Boolean,
    top: Boolean,
    end: Boolean,
    bottom: Boolean
): WindowInsetsCompat {
    // Start and end are mapped to physical sides: in RTL, start consumes the right inset and end
    // consumes the left.
    return consumeSystemWindowInsets(
        left = (rtl && end) || (!rtl && start),
        top = top,
        right = (rtl && start) || (!rtl && end),
        bottom = bottom
    )
}

/**
 * Consume any system insets on this inset
 */
private fun WindowInsetsCompat.consumeSystemWindowInsets(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
): WindowInsetsCompat {
    // Consumed sides are reported as 0 and every other side passes through unchanged.
    return replaceSystemWindowInsets(
        if (left) 0 else systemWindowInsetLeft,
        if (top) 0 else systemWindowInsetTop,
        if (right) 0 else systemWindowInsetRight,
        if (bottom) 0 else systemWindowInsetBottom
    )
}

/**
 * Allows a [block] to operate against the [WindowInsetsCompat] received by the view
 *
 * @param block receives the view, its insets and a copy of its initial padding
 */
private fun View.doOnApplyWindowInsets(
    block: (View, WindowInsetsCompat, RelativePadding) -> WindowInsetsCompat
) {
    // The padding is captured once, before any insets arrive, so repeated inset dispatches add to
    // this base rather than to the previous result.
    val initialPadding = RelativePadding(
        ViewCompat.getPaddingStart(this),
        this.paddingTop,
        ViewCompat.getPaddingEnd(this),
        this.paddingBottom
    )

    // The listener replaces any earlier listener on this view, so only the last configuration
    // applies.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding.copy())
    }

    // Insets are only dispatched to attached views, so a detached view waits for attachment before
    // asking for them.
    requestApplyInsetsWhenAttached()
}

private fun WindowInsetsCompat.systemWindowInsetsStart(rtl: Boolean): Int =
    if (rtl) systemWindowInsetRight else systemWindowInsetLeft

private fun WindowInsetsCompat.systemWindowInsetsEnd(rtl: Boolean): Int =
    if (rtl) systemWindowInsetLeft else systemWindowInsetRight

private fun View.requestApplyInsetsWhenAttached() {
    if (ViewCompat.isAttachedToWindow(this)) ViewCompat.requestApplyInsets(this)
    else addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // The listener removes itself so a later detach and re-attach doesn't request insets
            // again through it.
            v.removeOnAttachStateChangeListener(this)
            ViewCompat.requestApplyInsets(v)
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    })
}

/**
 * Only the top system window inset is checked, so any top inset above 0 counts as a status bar.
 */
fun WindowInsetsCompat.hasStatusInset() = systemWindowInsetTop > 0

fun WindowInsetsCompat.hasNavigationInset() =
    systemWindowInsetBottom > 0 || systemWindowInsetLeft > 0 || systemWindowInsetRight > 0
