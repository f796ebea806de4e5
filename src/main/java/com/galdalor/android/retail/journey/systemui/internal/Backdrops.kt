package com.galdalor.android.retail.journey.systemui.internal

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import com.galdalor.deferredresources.DeferredColor
import com.galdalor.deferredresources.DeferredDimension

/**
 * The backdrops are found again by these tags, so repeated calls update the same view instead of
 * adding another.
 */
private const val STATUS_BAR_BACKDROP = "systemStatusBarBackdrop"
private const val NAVIGATION_BAR_BACKDROP = "systemNavigationBarBackdrop"

/**
 * The highest elevation among the children of [view], so a backdrop at that elevation draws above all of them.
 */
internal fun maxChildElevation(view: ViewGroup): Float =
    view.children.maxOfOrNull { ViewCompat.getElevation(it) } ?: 0f

/**
 * Adds (or updates) a view of [color] covering the status bar inset at the top of this layout.
 */
internal fun FrameLayout.insertSystemStatusBarBackdrop(
    insets: WindowInsetsCompat,
    color: DeferredColor,
    elevation: DeferredDimension,
) {
    // The height follows the current top inset. A zero inset leaves a zero-height backdrop in the
    // layout.
    val backdrop = backdrop(STATUS_BAR_BACKDROP, color, elevation)
    backdrop.layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, insets.systemWindowInsetTop, Gravity.TOP
    )
}

/**
 * Adds (or updates) a view of [color] covering the status bar inset at the top of this layout. With
 * [adjustConstraints], children constrained to the top of the parent are constrained below the backdrop instead.
 */
internal fun ConstraintLayout.insertSystemStatusBarBackdrop(
    insets: WindowInsetsCompat,
    color: DeferredColor,
    elevation: DeferredDimension,
    adjustConstraints: Boolean = false,
) {
    val backdrop = backdrop(STATUS_BAR_BACKDROP, color, elevation)
    // Width 0 with start and end tied to the parent stretches the backdrop across the full width.
    backdrop.layoutParams = ConstraintLayout.LayoutParams(0, insets.systemWindowInsetTop).apply {
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    }
    if (adjustConstraints) adjustConstraints(backdrop, ConstraintSet.TOP, ConstraintSet.BOTTOM)
}

/**
 * Adds (or updates) a view of [color] covering the navigation bar inset (bottom, or a side in landscape).
 */
internal fun FrameLayout.insertSystemNavigationBarBackdrop(
    insets: WindowInsetsCompat,
    color: DeferredColor,
    elevation: DeferredDimension,
) {
    val backdrop = backdrop(NAVIGATION_BAR_BACKDROP, color, elevation)
    val match = ViewGroup.LayoutParams.MATCH_PARENT
    // The bottom inset wins. Otherwise the side with an inset gets a full-height strip: a left
    // inset of 48 gives a 48-pixel strip on the left. With no inset at all, the right strip is 0
    // wide.
    backdrop.layoutParams = when {
        insets.systemWindowInsetBottom > 0 ->
            FrameLayout.LayoutParams(match, insets.systemWindowInsetBottom, Gravity.BOTTOM)
        insets.systemWindowInsetLeft > 0 -> FrameLayout.LayoutParams(insets.systemWindowInsetLeft, match, Gravity.LEFT)
        else -> FrameLayout.LayoutParams(insets.systemWindowInsetRight, match, Gravity.RIGHT)
    }
}

/**
 * Adds (or updates) a view of [color] covering the bottom navigation bar inset. With [adjustConstraints], children
 * constrained to the bottom of the parent are constrained above the backdrop instead.
 */
internal fun ConstraintLayout.insertSystemNavigationBarBackdrop(
    insets: WindowInsetsCompat,
    color: DeferredColor,
    elevation: DeferredDimension,
    adjustConstraints: Boolean = false,
) {
    val backdrop = backdrop(NAVIGATION_BAR_BACKDROP, color, elevation)
    backdrop.layoutParams = ConstraintLayout.LayoutParams(0, insets.systemWindowInsetBottom).apply {
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    }
    if (adjustConstraints) adjustConstraints(backdrop, ConstraintSet.BOTTOM, ConstraintSet.TOP)
}

/**
 * The tag finds an existing backdrop; otherwise a new one is added last, with a generated id so
 * constraints can refer to it. Colour and elevation are resolved again on every call.
 */
private fun ViewGroup.backdrop(tag: String, color: DeferredColor, elevation: DeferredDimension): View {
    val backdrop = findViewWithTag(tag) ?: View(context).also {
        it.id = View.generateViewId()
        it.tag = tag
        addView(it)
    }
    backdrop.setBackgroundColor(color.resolve(context))
    ViewCompat.setElevation(backdrop, elevation.resolve(context))
    return backdrop
}

private fun ConstraintLayout.adjustConstraints(backdrop: View, side: Int, backdropSide: Int) {
    val set = ConstraintSet().apply { clone(this@adjustConstraints) }
    // Children without an id are skipped because ConstraintSet addresses views by id. The backdrop
    // is skipped so it is never tied to itself.
    children.filter { it !== backdrop && it.id != View.NO_ID }.forEach { child ->
        val params = child.layoutParams as ConstraintLayout.LayoutParams
        val toParent = if (side == ConstraintSet.TOP) params.topToTop else params.bottomToBottom
        if (toParent == ConstraintLayout.LayoutParams.PARENT_ID) {
            // With TOP, a child whose top meets the parent's top is tied to the backdrop's bottom
            // instead. BOTTOM works the mirror way.
            set.connect(child.id, side, backdrop.id, backdropSide)
        }
    }
    // On a later call those children already point at the backdrop rather than the parent, so they
    // are left as they are.
    set.applyTo(this)
}
