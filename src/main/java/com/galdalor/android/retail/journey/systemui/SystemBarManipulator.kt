package com.galdalor.android.retail.journey.systemui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.galdalor.android.retail.journey.systemui.internal.InsetConsumer
import com.galdalor.android.retail.journey.systemui.internal.setPaddingToInsets

/**
 * Enables manipulation of system bars and insets via [View.handleSystemBars].
 *
 * @param V The type of the [view] whose insets are being modified by this [SystemBarManipulator].
 * @param view The [View] whose insets are being modified by this [SystemBarManipulator].
 * @param insets The initial insets _before_ [insetConsumer] modifies them.
 */
class SystemBarManipulator<V : View>(
    private val view: V,
    private val insets: WindowInsetsCompat,
) {

    /**
     * One consumer is built per manipulator, so consuming insets through the status or navigation
     * sub-manipulator also changes what consumedInsets returns here.
     */
    private val insetConsumer = InsetConsumer(insets, view.layoutDirection)

    /**
     * Both sub-manipulators get the same original insets and the same consumer, so padding they
     * set ignores anything already consumed, while their consumption accumulates in the shared
     * consumer.
     */
    private val statusBarManipulator = SystemStatusBarManipulator(view, insets, insetConsumer)
    private val navigationBarManipulator = SystemNavigationBarManipulator(view, insets, insetConsumer)

    /**
     * The [WindowInsetsCompat] to return to the [View] when done manipulating insets.
     */
    internal val consumedInsets: WindowInsetsCompat get() = insetConsumer.consumedInsets

    /**
     * Sets padding on all sides of [view] from the insets _before_ [InsetConsumer] has modified them.
     */
    fun setPaddingToInsets() = view.setPaddingToInsets()

    /**
     * Sets padding on all sides of the [View] represented by [childId] from the insets _before_ [InsetConsumer] has
     * modified them.
     */
    fun setChildPaddingToInsets(childId: Int) = view.findViewById<View>(childId).setPaddingToInsets()

    /**
     * Padding always comes from the original insets, so calling consumeInsets before or after this
     * gives the same padding.
     */
    private fun View.setPaddingToInsets() =
        setPaddingToInsets(from = insets, start = true, top = true, end = true, bottom = true)

    /**
     * Runs [block] on a [SystemStatusBarManipulator] for the same [view], sharing this manipulator's insets and
     * [InsetConsumer].
     */
    fun statusBar(block: SystemStatusBarManipulator<V>.() -> Unit) = statusBarManipulator.block()

    /**
     * Runs [block] on a [SystemNavigationBarManipulator] for the same [view], sharing this manipulator's insets and
     * [InsetConsumer].
     */
    fun navigationBar(block: SystemNavigationBarManipulator<V>.() -> Unit) = navigationBarManipulator.block()

    /**
     * Consumes insets on all sides via [InsetConsumer.consumeInsets].
     */
    fun consumeInsets() = insetConsumer.consumeInsets(
        start = true,
        top = true,
        end = true,
        bottom = true,
    )
}
