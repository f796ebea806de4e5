/*
 * Describes one amount row of a summary stack and builds it as an AmountTextView. Because the row
 * is Parcelable, it keeps its amount, currency and style when parcelled.
 */
package com.galdalor.android.design.header

import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.galdalor.android.design.R
import com.galdalor.android.design.amount.AmountTextView
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
public class SummaryStackRowAmount(
    val amount: BigDecimal,
    val currency: String?,
    @AttrRes @StyleRes val amountStyle: Int = R.attr.summaryStackAmountStyle,
) : SummaryStackRow(amountStyle), Parcelable {

    /**
     * The style goes in as the third constructor argument, the default style attribute, so it
     * resolves against the parent's theme.
     */
    override fun build(parent: SummaryStackView): AmountTextView = AmountTextView(
        parent.context,
        null,
        rowStyle
    ).apply {
        setAmount(this@SummaryStackRowAmount.amount)
        setCurrencyCode(this@SummaryStackRowAmount.currency)
        tag = this@SummaryStackRowAmount
    }
}
