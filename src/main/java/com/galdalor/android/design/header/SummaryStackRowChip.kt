/*
 * Describes a chip row with plain text and builds a Material Chip for it. Optional Tokens override
 * single chip properties after the style attribute has been applied.
 */
package com.galdalor.android.design.header

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.galdalor.android.design.R
import com.galdalor.deferredresources.DeferredColor
import com.google.android.material.chip.Chip

public class SummaryStackRowChip(
    val text: String,
    @AttrRes @StyleRes chipStyle: Int = R.attr.summaryStackChipStyle,
    private val tokens: Tokens = Tokens(),
) : SummaryStackRow(chipStyle) {

    override fun build(parent: SummaryStackView): Chip = Chip(
        parent.context,
        null,
        rowStyle
    ).apply {
        tag = this@SummaryStackRowChip
        setText(this@SummaryStackRowChip.text)
        // A token is applied only when it is non-null, so a null token keeps whatever the style
        // set. The background DeferredColor is resolved into a color state list.
        tokens.background?.also { chipBackgroundColor = it.resolveToStateList(parent.context) }
        tokens.isClickable?.also { isClickable = it }
        tokens.isCloseIconVisible?.also { isCloseIconVisible = it }
    }

    public class Tokens {

        public var background: DeferredColor? = null

        public var isClickable: Boolean? = null

        public var isCloseIconVisible: Boolean? = null
    }
}
