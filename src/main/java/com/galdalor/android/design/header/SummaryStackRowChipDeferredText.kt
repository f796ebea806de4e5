/*
 * Describes a chip row whose text is a DeferredText and builds a Material Chip for it, with no
 * tokens to override the style.
 */
package com.galdalor.android.design.header

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.galdalor.android.design.R
import com.galdalor.deferredresources.DeferredText
import com.google.android.material.chip.Chip

public class SummaryStackRowChipDeferredText(
    val text: DeferredText,
    @AttrRes @StyleRes chipStyle: Int = R.attr.summaryStackChipStyle,
) : SummaryStackRow(chipStyle) {

    override fun build(parent: SummaryStackView): Chip = Chip(
        parent.context,
        null,
        rowStyle
    ).apply {
        tag = this@SummaryStackRowChipDeferredText
        // The text is resolved against the chip's context once, when build runs.
        text = this@SummaryStackRowChipDeferredText.text.resolve(context)
    }
}
