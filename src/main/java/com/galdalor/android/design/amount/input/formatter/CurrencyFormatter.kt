/*
 * Builds a CurrencySpec from a locale and an optional currency. Each subclass picks the shown
 * text: Iso uses the currency code and Symbol uses the currency symbol, both giving "" for a null
 * currency. The shared position step decides whether that text goes before or after the amount.
 */
package com.galdalor.android.design.amount.input.formatter

import com.galdalor.android.design.amount.input.model.CurrencySpec
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal abstract class CurrencyFormatter {

    internal fun format(locale: Locale, currency: Currency?): CurrencySpec {
        return CurrencySpec(
            displayName = format(currency),
            position = position(locale, currency),
        )
    }

    private fun position(locale: Locale, currency: Currency?): CurrencySpec.Position {
        // The position comes from formatting the number one with the locale's own currency format.
        val currencyNumberFormat = NumberFormat.getCurrencyInstance(locale)
        // A null currency leaves the locale's default currency in the format.
        if (currency != null) currencyNumberFormat.currency = currency
        val formattedAmount = currencyNumberFormat.format(BigDecimal.ONE)
        val currencyPosition = when {
            // Output starting with a digit puts the currency after the amount. For example, "1,00
            // €" gives SUFFIX, while "$1.00" gives PREFIX.
            formattedAmount.firstOrNull()?.isDigit() == true -> CurrencySpec.Position.SUFFIX
            else -> CurrencySpec.Position.PREFIX
        }
        return currencyPosition
    }

    abstract fun format(currency: Currency?): String

    object Iso : CurrencyFormatter() {
        override fun format(currency: Currency?): String = currency?.currencyCode ?: ""
    }

    object Symbol : CurrencyFormatter() {
        override fun format(currency: Currency?): String = currency?.symbol ?: ""
    }
}
