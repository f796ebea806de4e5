/*
 * Provides locale-based separators and turns typed amount text into a BigDecimal. Grouping
 * separators are stripped first, the rest is parsed with DecimalFormat in BigDecimal mode, and the
 * result's scale is set to the number of digits typed after the decimal separator.
 */
package com.galdalor.android.design.amount.input.extensions

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private const val NUMBER_PATTERN = "#,##0.0#"

internal val Locale.decimalSeparator: Char get() = DecimalFormatSymbols(this@decimalSeparator).decimalSeparator

internal val Locale.groupingSeparator: Char get() = DecimalFormatSymbols(this@groupingSeparator).groupingSeparator

internal fun Locale.parseAmount(amount: String, maximumFractionDigits: Int): BigDecimal? {
    // Inject Parse BigDecimal feature of DecimalFormat.

    val numbersWithoutGroupingSeparator = amount.replace(groupingSeparator.toString(), "")

    val decimalFormatSymbols = DecimalFormatSymbols(this@parseAmount)

    val decimalFormat = DecimalFormat(NUMBER_PATTERN, decimalFormatSymbols).apply {
        this.maximumFractionDigits = maximumFractionDigits

        // When this feature is set to true, parsing returns a BigDecimal, so no data is lost.
        isParseBigDecimal = true
    }

    // Text that does not parse, such as an empty string, gives null here instead of throwing.
    val bigDecimal = runCatching { decimalFormat.parse(numbersWithoutGroupingSeparator) as BigDecimal }.getOrNull()

    val chunks: List<String> = numbersWithoutGroupingSeparator.split(decimalFormatSymbols.decimalSeparator)
    // The scale counts the characters after the last decimal separator. In a comma-decimal locale,
    // "12,50" gives 2, "12," gives 0, and "12" gives 0.
    val scale = if (chunks.isEmpty() || chunks.size == 1) {
        0
    } else {
        chunks.last().length
    }

    // The scale keeps trailing zeros as typed, so "1,0" stays at scale 1. setScale without a
    // rounding mode throws when digits would be dropped, and runCatching turns that into null.
    return runCatching { bigDecimal?.setScale(scale) }.getOrNull()
}
