/*
 * Draws a divider under each RecyclerView item and reserves room for it. getItemOffsets adds the
 * divider's intrinsic height below every item. onDraw then paints the theme's listDivider in that
 * strip, indented by the medium spacer, and skips items of view type 4.
 */
package com.galdalor.android.design.phone.countries.list.decorator

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.galdalor.android.design.R
import com.galdalor.deferredresources.DeferredDimension
import kotlin.math.roundToInt

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()
    /**
     * Left indent in pixels, added to the parent's left padding.
     */
    private val leftSpace =
        DeferredDimension.Attribute(R.attr.spacerMedium).resolveAsSize(context)
    private var divider: Drawable

    init {
        val array: TypedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        // The theme must provide android:listDivider, because a missing drawable throws a
        // NullPointerException here.
        divider = array.getDrawable(0)!!
        array.recycle()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }

        canvas.save()
        for (child in parent.children) {
            val adapterPos: Int =
                parent.getChildAdapterPosition(child)
            if (adapterPos == RecyclerView.NO_POSITION) continue
            // Items of view type 4, or whose view type cannot be read, get no divider
            if (runCatching { parent.adapter?.getItemViewType(adapterPos) }
                    .getOrDefault(4) == 4) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val left: Int = parent.paddingLeft + leftSpace
            val bottom: Int =
                bounds.bottom + child.translationY.roundToInt()
            val right: Int = parent.width
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the bottom offset is set, through Rect.set(left, top, right, bottom). It applies to
        // every item, including those that get no divider.
        outRect[0, 0, 0] = divider.intrinsicHeight
    }
}
