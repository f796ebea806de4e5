/*
 * Describes a Parcelable text row that holds a CharSequence and builds a MaterialTextView that
 * shows it with the row's style.
 */
package com.galdalor.android.design.header

import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.galdalor.android.design.R
import com.google.android.material.textview.MaterialTextView
import kotlinx.parcelize.Parcelize

@Parcelize
public class SummaryStackRowText(
    val text: CharSequence,
    @AttrRes @StyleRes val textStyle: Int = R.attr.summaryStackTextStyle,
) : SummaryStackRow(textStyle), Parcelable {

    override fun build(parent: SummaryStackView): MaterialTextView = MaterialTextView(
        parent.context,
        null,
        rowStyle
    ).apply {
        tag = this@SummaryStackRowText
        text = this@SummaryStackRowText.text
        // The alignment is copied from the parent once, at build time, so the row matches the
        // stack's alignment as it was then.
        textAlignment = parent.textAlignment
    }
}
