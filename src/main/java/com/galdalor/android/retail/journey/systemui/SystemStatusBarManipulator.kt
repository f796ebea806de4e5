package com.galdalor.android.retail.journey.systemui

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import com.galdalor.android.retail.journey.systemui.internal.InsetConsumer
import com.galdalor.android.retail.journey.systemui.internal.insertSystemStatusBarBackdrop
import com.galdalor.android.retail.journey.systemui.internal.maxChildElevation
import com.galdalor.android.retail.journey.systemui.internal.setPaddingToInsets
import com.galdalor.deferredresources.DeferredColor
import com.galdalor.deferredresources.DeferredDimension

/**
 * Enables manipulation of the status bar's insets via [View.handleSystemStatusBar].
 *
 * @param V The type of the [view] whose insets are being modified by this [SystemStatusBarManipulator].
 * @param view The [View] whose insets are being modified by this [SystemStatusBarManipulator].
 * @param insets The initial insets _before_ [insetConsumer] modifies them.
 * @param insetConsumer The [InsetConsumer] shared with other manipulators of this view. Defaults to a new
 * [InsetConsumer] for [insets].
 */
class SystemStatusBarManipulator<V : View> internal constructor(
    private val view: V,
    private val insets: WindowInsetsCompat,
    private val insetConsumer: InsetConsumer = InsetConsumer(insets, view.layoutDirection),
) {

    /**
     * The [WindowInsetsCompat] to return to the [View] when done manipulating insets.
     */
    internal val consumedInsets: WindowInsetsCompat get() = insetConsumer.consumedInsets

    /**
     * Sets the top padding of [view] from the insets _before_ [InsetConsumer] has modified them.
     */
    fun setPaddingToInsets() = view.setPaddingToInsets()

    /**
     * Sets the top padding of the [View] represented by [childId] from the insets _before_ [InsetConsumer] has
     * modified them.
     */
    fun setChildPaddingToInsets(childId: Int) = view.findViewById<View>(childId).setPaddingToInsets()

    /**
     * Only the top padding is set, so horizontal padding is left for navigation bar handling or
     * for the layout.
     */
    private fun View.setPaddingToInsets() =
        setPaddingToInsets(from = insets, top = true)

    /**
     * Inserts a backdrop View for the status bar insets, using the specified [color] and [elevation].
     */
    fun SystemStatusBarManipulator<FrameLayout>.insertBackdrop(
        color: DeferredColor = DeferredColor.Constant(Color.BLACK),
        elevation: DeferredDimension = DeferredDimension.Constant(maxChildElevation(view)),
    ) {
        // The backdrop is sized from the original insets, whatever has already been consumed.
        view.insertSystemStatusBarBackdrop(insets, color, elevation)
    }

    /**
     * Inserts a backdrop View for the status bar insets, using the specified [color] and [elevation].
     *
     * @param adjustConstraints Passed on to [insertSystemStatusBarBackdrop] for the [ConstraintLayout].
     */
    fun SystemStatusBarManipulator<ConstraintLayout>.insertBackdrop(
        color: DeferredColor = DeferredColor.Constant(Color.BLACK),
        elevation: DeferredDimension = DeferredDimension.Constant(maxChildElevation(view)),
        adjustConstraints: Boolean = false,
    ) {
        // The adjustConstraints flag is forwarded to the ConstraintLayout variant of the backdrop
        // insertion.
        view.insertSystemStatusBarBackdrop(insets, color, elevation, adjustConstraints)
    }

    /**
     * Once [view] has been laid out, sets the status bar icon mode to suit [backdropColor].
     */
    fun applyBestUiModeForBackdrop(backdropColor: DeferredColor) {
        // The mode is applied only after posting, so the view has had a chance to attach before
        // its Activity is looked up.
        view.post {
            // The icon mode is applied only if these insets include a status bar inset.
            view.applySystemStatusBarModeOnBackdrop(insets, backdropColor)
        }
    }

    /**
     * Consumes the top inset via [InsetConsumer.consumeInsets].
     */
    fun consumeInsets() = insetConsumer.consumeInsets(top = true)
}
