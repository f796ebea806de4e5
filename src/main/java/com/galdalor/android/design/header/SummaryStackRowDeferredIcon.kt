/*
 * Describes an icon row whose drawable is a DeferredDrawable and builds an IconView for it, styled
 * by the row's style attribute.
 */
package com.galdalor.android.design.header

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.galdalor.android.design.R
import com.galdalor.android.design.icon.IconView
import com.galdalor.deferredresources.DeferredDrawable

public class SummaryStackRowDeferredIcon(
    val icon: DeferredDrawable,
    @AttrRes @StyleRes iconStyle: Int = R.attr.summaryStackIconStyle,
) : SummaryStackRow(iconStyle) {

    override fun build(parent: SummaryStackView): IconView = IconView(
        parent.context,
        null,
        rowStyle
    ).apply {
        // The drawable is resolved against the view's context when build runs, not when the row is
        // created.
        icon = this@SummaryStackRowDeferredIcon.icon.resolve(context)
        tag = this@SummaryStackRowDeferredIcon
    }
}
