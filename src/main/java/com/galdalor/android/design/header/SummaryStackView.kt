package com.galdalor.android.design.header

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.galdalor.android.design.R

private const val DEFAULT_VERTICAL_ROW_SPACING = 0

class SummaryStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.summaryStackViewStyle
) : LinearLayout(context, attrs, defStyle) {

    var verticalRowSpacing: Int = DEFAULT_VERTICAL_ROW_SPACING
        set(value) {
            field = value
            // A copy is passed because buildSummaryStack clears rows before refilling it. Passing
            // rows itself would leave the stack empty.
            buildSummaryStack(rows.toList())
        }

    private val rows: MutableList<SummaryStackRow> = mutableListOf()

    /**
     * Reads the styled attributes of this view.
     */
    init {
        initializeWithViewAttrs(context, attrs, defStyle)
    }

    /**
     * Sets the summary stack rows. Deletes the current rows set in the views.
     */
    fun buildSummaryStack(summaryStackRows: List<SummaryStackRow>) {
        // Clear the previous body components, before re-adding
        rows.clear()
        rows.addAll(summaryStackRows)
        removeAllViews()

        renderHeaderRows(rows)
        // Redraw the view with the new components
        invalidate()
    }

    /**
     * Removes a summary stack row from the view
     *
     * @param summaryStackRow The summary stack row to be removed
     */
    fun removeSummaryStackRow(summaryStackRow: SummaryStackRow) {
        rows.remove(summaryStackRow)
        // The view is looked up by its tag. If none matches, only the list entry is removed.
        findViewWithTag<View?>(summaryStackRow)?.run {
            removeView(this)
            invalidate()
        }
    }

    /**
     * Adds a summary stack row to the view at the given index.
     *
     * @param summaryStackRow The summary stack row to be added
     * @param atIndex optional: index of the list of views where the summary stack row is to be added
     * @return The summary stack row view that was added
     */
    fun addSummaryStackRow(summaryStackRow: SummaryStackRow, atIndex: Int = -1): View {
        // An index of -1 appends to both the row list and the child views, which keeps the two in
        // the same order.
        if (atIndex == -1) {
            rows.add(summaryStackRow)
        } else {
            rows.add(atIndex, summaryStackRow)
        }
        val ssrView = addSummaryStackRowView(summaryStackRow, atIndex)
        invalidate()
        return ssrView
    }

    private fun initializeWithViewAttrs(context: Context, attrs: AttributeSet?, defStyle: Int): TypedArray {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SummaryStackView, defStyle, 0
        )
        // The setter runs here and rebuilds the views, which is harmless because rows is still
        // empty during init.
        verticalRowSpacing = typedArray.getDimensionPixelSize(
            R.styleable.SummaryStackView_verticalRowSpacing,
            verticalRowSpacing
        )
        return typedArray
    }

    private fun renderHeaderRows(summaryStackRows: List<SummaryStackRow>) {
        summaryStackRows.forEach { row ->
            addSummaryStackRowView(row)
        }
    }

    private fun addSummaryStackRowView(row: SummaryStackRow, atIndex: Int = -1): View {
        val rowStyleTypedValue = TypedValue()
        // Only the resource id of the resolved style is used, so rowStyle must point to a style
        // resource.
        context.theme.resolveAttribute(row.rowStyle, rowStyleTypedValue, true)

        // Attributes to read from xml row style
        val attributeArray = arrayOf(
            android.R.attr.layout_width,
            android.R.attr.layout_height,
            android.R.attr.layout_gravity
        ).toIntArray().sortedArray()

        val rowTypedArray = context.obtainStyledAttributes(rowStyleTypedValue.resourceId, attributeArray)

        val layoutWidth = rowTypedArray.getLayoutHeightWidth(
            attributeArray.indexOf(android.R.attr.layout_width)
        )
        val layoutHeight = rowTypedArray.getLayoutHeightWidth(
            attributeArray.indexOf(android.R.attr.layout_height)
        )

        val layoutGravity = rowTypedArray.getInteger(
            attributeArray.indexOf(android.R.attr.layout_gravity), Gravity.NO_GRAVITY
        )
        val layoutParams = LayoutParams(
            layoutWidth, layoutHeight
        )
        layoutParams.gravity = layoutGravity
        // The spacing is split between top and bottom, so two neighbouring rows end up a full
        // spacing apart. For example, 10px gives 5px on each side. An odd value drops a pixel:
        // 11px gives 5px plus 5px.
        layoutParams.topMargin = verticalRowSpacing / 2
        layoutParams.bottomMargin = verticalRowSpacing / 2

        rowTypedArray.recycle()
        // Build the header row with the layout parameters provided in style
        val ssrView = row.build(this)
        addView(ssrView, atIndex, layoutParams)
        return ssrView
    }

    private fun TypedArray.getLayoutHeightWidth(attrIndex: Int): Int {
        return try {
            // Enum values such as match_parent or wrap_content are not dimensions, so getDimension
            // throws here and the raw integer (-1 or -2) is read instead.
            getDimension(attrIndex, 0f).toInt()
        } catch (e: UnsupportedOperationException) {
            getInt(attrIndex, 0)
        }
    }
}
