/*
 * A custom ConstraintLayout that inflates a list row with a label, a left icon and two description
 * lines. It fills them once from XML attributes and later from ActionListItemData. Both paths end
 * in setType, which shows or hides the icon and the descriptions by type code, while the label
 * keeps its inflated visibility. Text and icon are written straight to the views, so the private
 * fields hold only what the XML gave and setItemData never refreshes them.
 */
package com.dalbenia.component.actionlistitem

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdalor.designsystem.util.getStyleableAttributeDrawable
import com.galdalor.designsystem.util.getStyleableAttributeInt
import com.galdalor.designsystem.util.getStyleableAttributeString
import com.dalbenia.component.R
import com.dalbenia.component.actionlistitem.entity.ActionListItemData
import com.dalbenia.component.databinding.McbActionListItemBinding

class MCBActionListItem(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent in the init block, so it is ready before setupAttrs or any
     * setItemData call.
     */
    private lateinit var actionListItemBinding: McbActionListItemBinding
    private var itemDescriptionOne: String? = null
    private var itemDescriptionTwo: String? = null
    private var itemIcon: Drawable? = null
    private var itemLabel: String? = null
    private var itemType: Int? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        actionListItemBinding = McbActionListItemBinding.inflate(LayoutInflater.from(context), this, true)
        setupAttrs(attrs)
    }

    /**
     * With null attrs nothing is read, and the views keep their layout defaults.
     */
    private fun setupAttrs(attrs: AttributeSet?) {
        attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.MCBActionListItem, 0, 0).apply {
                itemLabel = getStyleableAttributeString(R.styleable.MCBActionListItem_actionListItemLabel, "")
                itemDescriptionOne = getStyleableAttributeString(R.styleable.MCBActionListItem_actionListItemDescriptionOne, "")
                itemDescriptionTwo = getStyleableAttributeString(R.styleable.MCBActionListItem_actionListItemDescriptionTwo, "")
                itemIcon = getStyleableAttributeDrawable(R.styleable.MCBActionListItem_actionListItemIcon)
                // A missing type attribute falls back to ACTION_TYPE_DEFAULT, which hides the icon
                // and both descriptions.
                itemType = getStyleableAttributeInt(R.styleable.MCBActionListItem_actionListItemType, ACTION_TYPE_DEFAULT)

                // The finally makes recycle run even if a view update throws, so the typed array
                // is always released.
                try {
                    actionListItemBinding.alLabelTxt.text = itemLabel
                    actionListItemBinding.alDescriptionTxtOne.text = itemDescriptionOne
                    actionListItemBinding.alDescriptionTxtTwo.text = itemDescriptionTwo
                    actionListItemBinding.alLeftIcon.setImageDrawable(itemIcon)
                    setType(itemType)
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Null, or a code outside the four constants, leaves visibility as it was. Example: 2
     * (ACTION_TYPE_MULTI_ONE) shows description one and hides the icon and description two. Only 1
     * shows the icon.
     */
    private fun setType(type: Int?) {
        type?.let {
            when (it) {
                ACTION_TYPE_DEFAULT -> {
                    actionListItemBinding.alLeftIcon.visibility = GONE
                    actionListItemBinding.alDescriptionTxtOne.visibility = GONE
                    actionListItemBinding.alDescriptionTxtTwo.visibility = GONE
                }
                ACTION_TYPE_ICON -> {
                    actionListItemBinding.alLeftIcon.visibility = VISIBLE
                    actionListItemBinding.alDescriptionTxtOne.visibility = GONE
                    actionListItemBinding.alDescriptionTxtTwo.visibility = GONE
                }
                ACTION_TYPE_MULTI_ONE -> {
                    actionListItemBinding.alLeftIcon.visibility = GONE
                    actionListItemBinding.alDescriptionTxtOne.visibility = VISIBLE
                    actionListItemBinding.alDescriptionTxtTwo.visibility = GONE
                }
                ACTION_TYPE_MULTI_TWO -> {
                    actionListItemBinding.alLeftIcon.visibility = GONE
                    actionListItemBinding.alDescriptionTxtOne.visibility = VISIBLE
                    actionListItemBinding.alDescriptionTxtTwo.visibility = VISIBLE
                }
            }
        }
    }

    fun setItemData(data: ActionListItemData) {
        actionListItemBinding.alLabelTxt.text = data.label
        actionListItemBinding.alDescriptionTxtOne.text = data.descriptionOne
        actionListItemBinding.alDescriptionTxtTwo.text = data.descriptionTwo
        // A null icon keeps whatever drawable the view already holds, so pair it with a type that
        // hides the icon.
        data.icon?.let {
            actionListItemBinding.alLeftIcon.setImageDrawable(it)
        }
        // Texts for hidden parts are still written; this call alone decides which of them can be
        // seen.
        setType(data.actionListItemType)
    }
}
