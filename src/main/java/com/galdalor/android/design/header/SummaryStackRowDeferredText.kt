/*
 * Describes a text row whose text is a DeferredText and builds a MaterialTextView whose text is
 * resolved against the view's context.
 */
package com.galdalor.android.design.header

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.galdalor.android.design.R
import com.galdalor.deferredresources.DeferredText
import com.google.android.material.textview.MaterialTextView

public class SummaryStackRowDeferredText(
    val text: DeferredText,
    @AttrRes @StyleRes textStyle: Int = R.attr.summaryStackTextStyle,
) : SummaryStackRow(textStyle) {

    override fun build(parent: SummaryStackView): View = MaterialTextView(
        parent.context,
        null,
        rowStyle
    ).apply {
        tag = this@SummaryStackRowDeferredText
        text = this@SummaryStackRowDeferredText.text.resolve(context)
        // The alignment is copied from the parent at build time, so later changes to the parent's
        // alignment do not reach this view.
        textAlignment = parent.textAlignment
    }
}
