/*
 * Describes an icon row that holds a ready Drawable and builds an IconView that shows it, styled
 * by the row's style attribute.
 */
package com.galdalor.android.design.header

import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.galdalor.android.design.R
import com.galdalor.android.design.icon.IconView

public class SummaryStackRowIcon(
    val icon: Drawable,
    @AttrRes @StyleRes iconStyle: Int = R.attr.summaryStackIconStyle,
) : SummaryStackRow(iconStyle) {

    /**
     * The style attribute goes in as the third constructor argument, the default style attribute
     * that Android resolves from the theme.
     */
    override fun build(parent: SummaryStackView): IconView = IconView(
            parent.context,
            null,
            rowStyle
        )
            .apply {
                icon = this@SummaryStackRowIcon.icon
                tag = this@SummaryStackRowIcon
            }
}
