/*
 * A card view that renders a list of review rows, each holding a label, primary text, optional
 * secondary text and a divider. The init block inflates the card binding before it sets the corner
 * radius, elevation and background. Each call to show then clears the container and inflates,
 * fills and attaches one row per data item.
 */
package com.dalbenia.component.reviewlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.galdalor.designsystem.R
import com.dalbenia.component.databinding.McbReviewListCardBinding
import com.dalbenia.component.databinding.McbReviewListItemBinding
import com.dalbenia.component.reviewlist.entity.MCBReviewListData

class MCBReviewList(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs) {

    private lateinit var reviewListCardBinding: McbReviewListCardBinding
    init {
        initView(context, attrs)
        radius = context.resources.getDimension(R.dimen.corner_medium)
        cardElevation = context.resources.getDimension(com.dalbenia.component.R.dimen.review_card_elevation)
        setCardBackgroundColor(context.getColor(R.color.neutral_white))
    }

    private fun initView(context: Context, attrs: AttributeSet? = null) {
        reviewListCardBinding =
            McbReviewListCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * @param dataList : items to show in the list
     */
    fun show(dataList: List<MCBReviewListData>) {
        // Clearing first makes repeated calls replace the rows rather than append to them.
        reviewListCardBinding.reviewListContainer.removeAllViews()
        dataList.forEachIndexed { index, item ->
            val layoutInflater = LayoutInflater.from(context)
            val reviewItemBinding =
                    McbReviewListItemBinding.inflate(layoutInflater, this, false)
            reviewItemBinding.apply {
                reviewItemLabel.text = item.reviewItemLabel
                reviewItemText1.text = item.reviewItemText1
                // Secondary text is shown only when it is non-null; otherwise the visibility stays
                // as the item layout defines it.
                item.reviewItemText2?.let {
                    reviewItemText2.visibility = View.VISIBLE
                    reviewItemText2.text = it
                }
                // By default every row except the last gets a divider; with three items, rows 0
                // and 1 show one and row 2 hides it.
                reviewItemDivider.isVisible = (index != dataList.size - 1)
                // A non-null dividerVisibility overrides that position-based default for this row.
                item.dividerVisibility?.let {
                    reviewItemDivider.isVisible = it
                }
            }
            reviewListCardBinding.reviewListContainer.addView(reviewItemBinding.root)
        }
    }
}
