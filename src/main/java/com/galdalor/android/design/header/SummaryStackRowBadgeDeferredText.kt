/*
 * Works like the plain badge row, except that its text is a DeferredText that is resolved only
 * when the Badge is built.
 */
package com.galdalor.android.design.header

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.galdalor.android.design.R
import com.galdalor.android.design.badge.Badge
import com.galdalor.deferredresources.DeferredText

public class SummaryStackRowBadgeDeferredText(
    val text: DeferredText,
    val badgeType: Badge.Type = Badge.Type.NEUTRAL,
    @AttrRes @StyleRes badgeStyle: Int = R.attr.summaryStackBadgeStyle,
) : SummaryStackRow(badgeStyle) {

    override fun build(parent: SummaryStackView): Badge = Badge(
        parent.context,
        null,
        rowStyle
    ).apply {
        tag = this@SummaryStackRowBadgeDeferredText
        badgeType = this@SummaryStackRowBadgeDeferredText.badgeType
        // The text is resolved against the badge's own context, which it takes from the parent, so
        // the text is fixed once, at the moment build runs.
        setText(this@SummaryStackRowBadgeDeferredText.text.resolve(this.context))
    }
}
