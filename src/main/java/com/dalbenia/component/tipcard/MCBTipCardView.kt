/*
 * Displays a tip card with a title, description, image and button inside a CardView with rounded
 * corners. Content can come from XML attributes when the view is inflated, or later from a
 * TipCardData through setTipCardData. Both paths write to the bound views through the same private
 * setters. Click handling for the button is supplied separately with setOnButtonClickListener.
 */
package com.dalbenia.component.tipcard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.galdalor.designsystem.R
import com.galdalor.designsystem.util.getStyleableAttributeDrawable
import com.galdalor.designsystem.util.getStyleableAttributeString
import com.dalbenia.component.databinding.McbTipCardViewBinding
import com.dalbenia.component.tipcard.entity.TipCardData

class MCBTipCardView(mContext: Context, attrs: AttributeSet?) : CardView(mContext, attrs) {

    private var mTitle: String? = null
    private var mDescription: String? = null
    private var mButtonText: String? = null
    private var mImage: Drawable? = null
    private var mDefaultImage: Drawable? = null

    /**
     * Assigned in init before any setter runs, and every setter reads it.
     */
    private lateinit var tipBinding: McbTipCardViewBinding

    init {
        // The layout is inflated and the attributes applied before the corner radius is set.
        init(mContext, attrs)
        this.setRadius(mContext.resources.getDimension(R.dimen.corner_medium))
    }

    private fun init(mContext: Context, attrs: AttributeSet? = null) {
        tipBinding = McbTipCardViewBinding.inflate(LayoutInflater.from(mContext), this, true)
        setupAttrs(attrs)
    }

    private fun setupAttrs(attrs: AttributeSet?) {
        // With no attrs the views keep their layout defaults.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, com.dalbenia.component.R.styleable.MCBTipCardComponent, 0, 0
            )
            mTitle = typedArray.getStyleableAttributeString(
                com.dalbenia.component.R.styleable.MCBTipCardComponent_tipTitle, ""
            )

            mDescription = typedArray.getStyleableAttributeString(
                com.dalbenia.component.R.styleable.MCBTipCardComponent_tipDescription, ""
            )

            mButtonText = typedArray.getStyleableAttributeString(
                com.dalbenia.component.R.styleable.MCBTipCardComponent_tipButtonText, ""
            )

            mDefaultImage = typedArray.getStyleableAttributeDrawable(com.dalbenia.component.R.styleable.MCBTipCardComponent_tipDefaultImage)
            mImage = typedArray.getStyleableAttributeDrawable(com.dalbenia.component.R.styleable.MCBTipCardComponent_tipImage)
            // The default image is set first and tipImage second, so when both attributes exist
            // tipImage is the one shown.
            try {
                mTitle?.let { setTitleText(it) }
                mDescription?.let { setDescriptionText(it) }
                mButtonText?.let { setButtonText(it) }
                mDefaultImage?.let { setImageDrawable(it) }
                mImage?.let { setImageDrawable(it) }
            } finally {
                // Recycled in finally so the typed array is released even if a setter throws.
                typedArray.recycle()
            }
        }
    }

/**
 * Each later image call replaces the previous one, so precedence runs imageBitMap, then
 * imageDrawable, then defaultImageBitMap, then defaultImageDrawable. If all four are null the
 * current image stays. The texts are written every time, replacing whatever XML or an earlier call
 * set.
 */
fun setTipCardData(data: TipCardData) {
    data.defaultImageDrawable?.let { setImageDrawable(it) }
    data.defaultImageBitMap?.let { setImageBitmap(it) }

    setTitleText(data.title)
    setDescriptionText(data.description)
    setButtonText(data.buttonText)

    data.imageDrawable?.let { setImageDrawable(it) }
    data.imageBitMap?.let { setImageBitmap(it) }
}

    /**
     * Only the button gets this listener; the rest of the card is not wired here.
     */
    fun setOnButtonClickListener(onClickListener: OnClickListener) {
        tipBinding.mcbTipBtn.setOnClickListener(onClickListener)
    }



    private fun setTitleText(tipTitle: String?) {
        tipBinding.mcbTipHeaderText.text = tipTitle
    }

    private fun setDescriptionText(tipDescription: String?) {
        tipBinding.mcbTipDescText.text = tipDescription
    }

    private fun setImageDrawable(tipImage: Drawable?) {
        tipBinding.mcbTipImageView.setImageDrawable(tipImage)
    }

    private fun setImageBitmap(bitmap: Bitmap?) {
        tipBinding.mcbTipImageView.setImageBitmap(bitmap)
    }

    private fun setButtonText(tipBtnText: String?) {
        tipBinding.mcbTipBtn.text = tipBtnText
    }

}
