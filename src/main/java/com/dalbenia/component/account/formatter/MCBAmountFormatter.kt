/*
 * Formats an amount as the currency code, a space, then the number in the default locale, with a
 * fixed count of fraction digits.
 */
package com.dalbenia.component.account.formatter

import com.galdalor.android.design.amount.AmountFormat
import java.math.BigDecimal
import java.text.NumberFormat

class MCBAmountFormatter(private val fractionDigits: Int) : AmountFormat.CustomAmountFormatter {
    override fun format(currencyCode: String, amount: BigDecimal): String {
        val formatter = NumberFormat.getNumberInstance()
        formatter.minimumFractionDigits = fractionDigits
        formatter.maximumFractionDigits = fractionDigits

        // For example, with 2 digits in an English locale, "EUR" and 1234.5 give "EUR 1,234.50".
        return "$currencyCode ${formatter.format(amount)}"
    }
}
