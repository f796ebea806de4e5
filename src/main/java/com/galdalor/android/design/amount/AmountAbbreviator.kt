/*
 * Formats a number in a locale, dividing amounts of 1000 or more by a power of a thousand and
 * appending the matching suffix.
 */
package com.galdalor.android.design.amount

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.absoluteValue

internal class AmountAbbreviator(private val amount: Number) {

    fun abbreviate(locale: Locale, suffixes: AbbreviationSuffixes, maxFractionDigits: Int = 2): String {
        require(maxFractionDigits >= 0) { "maxFractionDigits should be 0 or higher" }

        val numberFormat = NumberFormat.getNumberInstance(locale)
        numberFormat.maximumFractionDigits = maxFractionDigits
        // DOWN truncates toward zero, so 1_999_999 with two fraction digits shows 1.99, not 2.
        numberFormat.roundingMode = RoundingMode.DOWN

        val abbreviationThreshold = 1_000.0 // abbreviate only if the absolute amount is at least 1000
        if (amount.toDouble().absoluteValue < abbreviationThreshold) return numberFormat.format(amount.toDouble())

        val value = amount.asBigDecimal()
        val suffix = suffixes.getSuffixFor(value.toLong())
        // Dividing by a power of ten always terminates, so UNLIMITED precision cannot throw; the
        // suffix is chosen from the whole-number part only.
        return "${numberFormat.format(value.divide(suffix.key.toBigDecimal(), MathContext.UNLIMITED))}${suffix.value}"
    }

    private fun Number.asBigDecimal() = when (this) {
        is BigDecimal -> this
        is BigInteger -> this.toBigDecimal()
        else -> this.toString().toBigDecimal()
    }
}
