package com.galdalor.android.design.amount.input.formatter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats amounts with the locale's currency number format, without the currency symbol.
 */
internal abstract class NumberFormatter private constructor() {

    fun format(amount: BigDecimal, locale: Locale, scale: Int): String {
        return getNumberFormatter(locale).apply {
            setUp(this, amount, scale)
        }.format(amount).trim()
    }

    private fun getNumberFormatter(locale: Locale): DecimalFormat {
        // The cast assumes the locale's currency instance is a DecimalFormat; otherwise it throws
        // ClassCastException.
        return NumberFormat.getCurrencyInstance(locale) as DecimalFormat
    }

    protected abstract fun setUp(decimalFormat: DecimalFormat, amount: BigDecimal, scale: Int)

    /** Formatter that ignore the currency symbol and `ensures` the provided scale by using zero fill. */
    object WithFixScale : NumberFormatter() {
        override fun setUp(decimalFormat: DecimalFormat, amount: BigDecimal, scale: Int) {
            // Reassigning the symbols is needed because the getter returns a copy; editing it in
            // place would not reach the formatter.
            decimalFormat.decimalFormatSymbols = decimalFormat.decimalFormatSymbols.apply {
                @Suppress("DEPRECATION") // This functionality is necessary.
                currencySymbol = NO_SYMBOL
            }
            // Equal minimum and maximum always pad or round to exactly scale digits, so 1.5 with
            // scale 2 becomes "1.50".
            decimalFormat.maximumFractionDigits = scale
            decimalFormat.minimumFractionDigits = scale
        }
    }

    /**
     * Formatter that ignore the currency symbol and `preserves` the current scale applied to the provided
     * amount, until it reaches the [scale] limit,
     * for the maximum.
     */
    object WithScalePreservation : NumberFormatter() {
        override fun setUp(decimalFormat: DecimalFormat, amount: BigDecimal, scale: Int) {
            decimalFormat.decimalFormatSymbols = decimalFormat.decimalFormatSymbols.apply {
                @Suppress("DEPRECATION") // This functionality is necessary.
                currencySymbol = NO_SYMBOL
            }
            // DOWN truncates extra typed digits instead of rounding them up: 1.239 with scale 2
            // shows 1.23.
            decimalFormat.roundingMode = RoundingMode.DOWN
            decimalFormat.maximumFractionDigits = scale
            // Keeps trailing zeros the user typed, capped at scale: 1.50 with scale 3 stays
            // "1.50", and 1.5000 becomes "1.500".
            val minimumFractionDigits = if (amount.scale() > scale) {
                scale
            } else {
                amount.scale()
            }
            decimalFormat.minimumFractionDigits = minimumFractionDigits
        }
    }

    /**
     * The formatter output is trimmed because removing the symbol can leave the spacing that
     * surrounded it.
     */
    private companion object {

        /** Should no symbol be involved in the currency formatting process */
        @Deprecated("")
        const val NO_SYMBOL = ""
    }
}
