package com.galdalor.android.retail.journey.systemui

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Customizes system bar insets and modes for this [View]. The value of [V] inside [handleSystemInsets] represents the
 * [View] upon which its invoked.
 *
 * Note that, because this function uses [ViewCompat.setOnApplyWindowInsetsListener], it inherits the same limitation
 * as that function - there can only be one set listener at a time for this view. Any further calls to this function or
 * [ViewCompat.setOnApplyWindowInsetsListener] will override this listener.
 *
 * Each time insets are applied, [handleSystemInsets] runs on a new [SystemBarManipulator], and the insets left by its
 * [InsetConsumer][com.galdalor.android.retail.journey.systemui.internal.InsetConsumer] are returned to the [View].
 *
 * ## Setting padding for a child View
 *
 * Use [SystemBarManipulator.setChildPaddingToInsets]:
 *
 * ```
 * handleSystemBars {
 *     setPaddingToInsets()
 *     setChildPaddingToInsets(R.id.screen_toolbar)
 * }
 * ```
 *
 * @see handleSystemStatusBar
 * @see handleSystemNavigationBar
 */
fun <V : View> V.handleSystemBars(
    handleSystemInsets: SystemBarManipulator<V>.() -> Unit,
) {
    // A new manipulator is built for every dispatch, so the block must be idempotent, because
    // insets can be dispatched repeatedly, for example on rotation or when the keyboard opens.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, from ->
        SystemBarManipulator(this@handleSystemBars, from).apply(handleSystemInsets).consumedInsets
    }
}

/**
 * Like [handleSystemBars], but only manipulations for the top safe-area (i.e., status bar).
 */
fun <V : View> V.handleSystemStatusBar(
    handleSystemInsets: SystemStatusBarManipulator<V>.() -> Unit,
) {
    // Only the top inset can be consumed here, so start, end and bottom insets are passed on to
    // children unchanged.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, from ->
        SystemStatusBarManipulator(this@handleSystemStatusBar, from).apply(handleSystemInsets).consumedInsets
    }
}

/**
 * Like [handleSystemBars], but only manipulations for the bottom safe-area (i.e., navigation bar).
 */
fun <V : View> V.handleSystemNavigationBar(
    handleSystemInsets: SystemNavigationBarManipulator<V>.() -> Unit,
) {
    // The bottom, start and end insets can be consumed here, while the top inset always reaches
    // the children as it was.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, from ->
        SystemNavigationBarManipulator(this@handleSystemNavigationBar, from).apply(handleSystemInsets).consumedInsets
    }
}
