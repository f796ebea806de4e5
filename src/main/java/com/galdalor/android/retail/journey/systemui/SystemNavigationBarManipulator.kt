package com.galdalor.android.retail.journey.systemui

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.retail.journey.systemui.internal.InsetConsumer
import com.galdalor.android.retail.journey.systemui.internal.findActivity
import com.galdalor.android.retail.journey.systemui.internal.insertSystemNavigationBarBackdrop
import com.galdalor.android.retail.journey.systemui.internal.maxChildElevation
import com.galdalor.android.retail.journey.systemui.internal.resolveForNavigationBar
import com.galdalor.android.retail.journey.systemui.internal.setPaddingToInsets
import com.galdalor.deferredresources.DeferredColor
import com.galdalor.deferredresources.DeferredDimension
import com.galdalor.retail.logging.TAG

/**
 * Enables manipulation of the navigation bar's insets via [View.handleSystemNavigationBar].
 *
 * @param view The [View] upon which the invoking call originated.
 * @param V The type of the [view] whose insets are being modified by this manipulator.
 * @param insets The initial insets _before_ [insetConsumer] modifies them.
 * @param insetConsumer The [InsetConsumer] shared with other manipulators of this view. Defaults to a new
 * [InsetConsumer] for [insets].
 */
class SystemNavigationBarManipulator<V : View> internal constructor(
    private val view: V,
    private val insets: WindowInsetsCompat,
    private val insetConsumer: InsetConsumer = InsetConsumer(insets, view.layoutDirection),
) {

    /**
     * The [WindowInsetsCompat] to return to the [View] when done manipulating insets.
     */
    internal val consumedInsets: WindowInsetsCompat get() = insetConsumer.consumedInsets

    /**
     * Sets the start, end and bottom padding of [view] from the insets _before_ [InsetConsumer] has modified them.
     */
    fun setPaddingToInsets() = view.setPaddingToInsets()

    /**
     * Sets the start, end and bottom padding of the [View] represented by [childId] from the insets _before_
     * [InsetConsumer] has modified them.
     */
    fun setChildPaddingToInsets(childId: Int) = view.findViewById<View>(childId).setPaddingToInsets()

    /**
     * Top padding is not touched, so that the status bar handling can set it separately on the
     * same view.
     */
    private fun View.setPaddingToInsets() =
        setPaddingToInsets(from = insets, start = true, end = true, bottom = true)

    /**
     * _Deprecated._
     *
     * Inserts a backdrop View for the navigation bar insets, using the specified [color] and [elevation].
     */
    @Deprecated("The Backbase theme now includes navigation bar contrast enforcement, so inserting a backdrop is unnecessary.")
    fun SystemNavigationBarManipulator<FrameLayout>.insertBackdrop(
        color: DeferredColor = DeferredColor.Constant(Color.BLACK),
        elevation: DeferredDimension = DeferredDimension.Constant(maxChildElevation(view)),
    ) {
        // The default elevation is read from the view's children when this is called, so children
        // added later are not taken into account.
        view.insertSystemNavigationBarBackdrop(insets, color, elevation)
    }

    /**
     * _Deprecated._
     *
     * Inserts a backdrop View for the navigation bar insets, using the specified [color] and [elevation].
     *
     * @param adjustConstraints Passed on to [insertSystemNavigationBarBackdrop] for the [ConstraintLayout].
     */
    @Deprecated("The Backbase theme now includes navigation bar contrast enforcement, so inserting a backdrop is unnecessary.")
    fun SystemNavigationBarManipulator<ConstraintLayout>.insertBackdrop(
        color: DeferredColor = DeferredColor.Constant(Color.BLACK),
        elevation: DeferredDimension = DeferredDimension.Constant(maxChildElevation(view)),
        adjustConstraints: Boolean = false,
    ) {
        // The same backdrop is inserted as in the FrameLayout overload, and adjustConstraints is
        // passed through to it.
        view.insertSystemNavigationBarBackdrop(insets, color, elevation, adjustConstraints)
    }

    /**
     * _Deprecated._
     *
     * Once [view] has been laid out, sets the navigation bar icon mode to suit [backdropColor].
     */
    @Deprecated("The Backbase theme now includes navigation bar contrast enforcement, so changing the navigation bar UI mode is no longer necessary.")
    fun applyBestUiModeForBackdrop(backdropColor: DeferredColor) {
        // Posting the work delays it until after the current layout pass, when the view is more
        // likely to be attached to its Activity.
        view.post {
            // The insets captured when this was called are used, even if newer insets have been
            // dispatched since.
            view.applySystemNavigationBarModeOnBackdrop(insets, backdropColor)
        }
    }

    /**
     * _Deprecated._
     *
     * Applies [color] as the navigation bar color of the hosting Activity's window, if there is a navigation bar inset
     * and the device runs at most [maxSdk].
     *
     * @param maxSdk The maximum [Build.VERSION.SDK_INT] to which this color will be applied. Defaults to
     * [Int.MAX_VALUE].
     */
    @Deprecated("The Backbase theme now includes navigation bar contrast enforcement, so inserting a backdrop is unnecessary.")
    fun applyLegacyColor(color: DeferredColor = DeferredColor.Constant(Color.BLACK), maxSdk: Int = Int.MAX_VALUE) {
        // With the default maxSdk of Int.MAX_VALUE this check never returns early.
        if (Build.VERSION.SDK_INT > maxSdk) return
        // Without a navigation bar inset there is nothing visible to color, so the window is left
        // unchanged.
        if (!insets.hasNavigationInset()) return

        // The window can only be reached through an Activity, so a view that is hosted elsewhere
        // just logs a warning and does nothing.
        val window = view.findActivity()?.window ?: run {
            BBLogger.warning(TAG, "Can't find View's Window; not updating system navigation bar color")
            return
        }
        // The color is resolved through resolveForNavigationBar, not a plain resolve, so the value
        // written to the window may differ from the one given.
        window.navigationBarColor = color.resolveForNavigationBar(view.context)
    }

    /**
     * Consumes the start, end and bottom insets.
     */
    fun consumeInsets() = consumeInsets(start = true, end = true, bottom = true)

    /**
     * Consumes the selected insets via [InsetConsumer.consumeInsets].
     */
    fun consumeInsets(start: Boolean = false, end: Boolean = false, bottom: Boolean = false) =
        insetConsumer.consumeInsets(start, end = end, bottom = bottom)
}
