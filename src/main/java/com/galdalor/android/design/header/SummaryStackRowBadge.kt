/*
 * Describes a badge row with plain text and a badge type, and builds it as a Badge styled by the
 * row's style attribute.
 */
package com.galdalor.android.design.header

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.galdalor.android.design.R
import com.galdalor.android.design.badge.Badge

public class SummaryStackRowBadge(
    val text: String,
    val badgeType: Badge.Type = Badge.Type.NEUTRAL,
    @AttrRes @StyleRes badgeStyle: Int = R.attr.summaryStackBadgeStyle,
) : SummaryStackRow(badgeStyle) {

    override fun build(parent: SummaryStackView): Badge = Badge(
        parent.context,
        null,
        rowStyle
    ).apply {
        // The tag holds this row, so the built view can be matched back to the row that made it.
        tag = this@SummaryStackRowBadge
        badgeType = this@SummaryStackRowBadge.badgeType
        setText(this@SummaryStackRowBadge.text)
    }
}
