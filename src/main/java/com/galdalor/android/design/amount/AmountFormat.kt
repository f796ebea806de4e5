package com.galdalor.android.design.amount

import android.icu.text.CompactDecimalFormat
import android.os.Build
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The `AmountFormat` class provides utility methods to format monetary amounts according to specified locale, currency
 * code, and formatting options. It supports customization of various formatting aspects, such as adding a positive
 * sign, using abbreviations for large amounts, and applying ISO currency formatting.
 *
 * #### Features
 * - Customizable number of fraction digits
 * - Optional abbreviation of large amounts
 * - Support for ISO currency formatting
 * - Overriding the minus sign with a positive sign if needed
 *
 * #### Usage Example
 * ```
 * val amount = BigDecimal("12345.678")
 * val formatter = AmountFormat().apply {
 *     locale = Locale.US
 *     currencyCode = "USD"
 *     enableCustomFractions = true
 *     maxFractionDigits = 2
 *     enableAbbreviation = true
 * }
 * val formattedAmount = formatter.format(amount)
 * println(formattedAmount)
 * ```
 *
 */
public class AmountFormat {

    public interface CustomAmountFormatter {
        /**
         * Format the provided amount
         *
         * @param currencyCode String to change the return format
         * @param amount Amount to format
         * @return String formatted amount
         */
        public fun format(currencyCode: String, amount: BigDecimal): String
    }

    private val DEFAULT_SUFFIXES = AbbreviationSuffixes("k", "M", "B", "T", "q", "Q")
    private val DEFAULT_ROUND_MODE = RoundingMode.DOWN

    /**
     * Flag to add a positive sign with the amounts
     */
    public var enablePositiveSign: Boolean = false

    /**
     * Flag to abbreviate the amounts
     */
    public var enableAbbreviation: Boolean = false

    private var _suffixes = DEFAULT_SUFFIXES

    /**
     * Set abbreviation suffixes
     */
    public var abbreviationSuffixes: AbbreviationSuffixes
        get() = _suffixes
        set(value) {
            _suffixes = value
        }

    /**
     * Flag to set ISO currency format instead of a symbol
     */
    public var enableIsoFormat: Boolean = false

    /**
     * Flag to set custom fractions rather that default fraction from the currency
     */
    public var enableCustomFractions: Boolean = false

    /**
     * Locale used for formatting
     */
    public var locale: Locale = Locale.getDefault()

    /**
     * Provide a currency code for currency formatting
     */
    public var currencyCode: String? = null

    private var _maxFractionDigits = DEFAULT_FRACTION_DIGITS
    private var _minFractionDigits = DEFAULT_FRACTION_DIGITS
    private var _roundMode: RoundingMode = DEFAULT_ROUND_MODE

    /**
     * Set maximum number of fraction digits
     *
     * @param maxFracDigits Maximum number of fraction digits
     */
    public var maxFractionDigits: Int
        get() = _maxFractionDigits
        set(value) {
            if (value < 0) {
                throw IllegalArgumentException("maxFracDigits should be 0 or higher")
            }
            _maxFractionDigits = value
        }

    /**
     * Set minimum number of fraction digits
     *
     * @param minFracDigits Minimum number of fraction digits
     */
    public var minFractionDigits: Int
        get() = _minFractionDigits
        set(value) {
            if (value < 0) {
                throw IllegalArgumentException("minFracDigits should be 0 or higher")
            }
            _minFractionDigits = value
        }

    /**
     * Set round mode
     *
     * @param roundMode Round mode
     */
    public var roundMode: RoundingMode
        get() = _roundMode
        set(value) {
            _roundMode = value
        }

    public fun format(amount: BigDecimal): String {
        var formattedAmount: String
        val defaultNumberFormat = NumberFormat.getInstance(locale)
        defaultNumberFormat.maximumFractionDigits = maxFractionDigits
        defaultNumberFormat.minimumFractionDigits = minFractionDigits
        defaultNumberFormat.roundingMode = RoundingMode.DOWN
        // Fallback text, kept when the currency path fails; rounding here is always DOWN, ignoring
        // roundMode.
        formattedAmount = defaultNumberFormat.format(amount)
        try {
            // A null currencyCode makes Currency.getInstance throw NullPointerException; an
            // unknown code throws IllegalArgumentException, which leaves the plain number from
            // above.
            formattedAmount = getCurrencyFormattedString(amount)
        } catch (e: IllegalArgumentException) {
            e.localizedMessage
        } catch (e: NullPointerException) {
            if (enableAbbreviation) {
                // The magnitude is abbreviated and the locale minus sign is put in front for
                // negative amounts, or for positive ones when enablePositiveSign is set, where
                // replaceMinusSignIfApplicable turns it into "+".
                val absoluteValue = amount.abs()
                formattedAmount = getAbbreviatedFormattedString(absoluteValue)
                if (amount < BigDecimal.ZERO || (enablePositiveSign && amount > BigDecimal.ZERO)) {
                    formattedAmount = DecimalFormatSymbols.getInstance(locale).minusSign + formattedAmount
                }
            }
        }
        // Runs for every path, so non-negative amounts never end with the locale minus sign in
        // them.
        return replaceMinusSignIfApplicable(amount, formattedAmount)
    }

    private fun getCurrencyFormattedString(
        amount: BigDecimal,
    ): String {
        // Throws for a null or unrecognised code; format() relies on the exception type to pick
        // its fallback.
        val currency = Currency.getInstance(currencyCode)
        val symbol = currency.getSymbol(locale)
        val defaultFractionDigits = currency.defaultFractionDigits
        // Custom fractions apply only when enabled; otherwise the currency decides, e.g. 2 for USD
        // and 0 for JPY.
        val minFractionDigits = if (enableCustomFractions) this.minFractionDigits else defaultFractionDigits
        val maxFractionDigits = if (enableCustomFractions) this.maxFractionDigits else defaultFractionDigits

        val defaultNumberFormat = NumberFormat.getInstance(locale)
        defaultNumberFormat.maximumFractionDigits = maxFractionDigits
        defaultNumberFormat.minimumFractionDigits = minFractionDigits
        defaultNumberFormat.roundingMode = roundMode
        // Same digits and rounding as the currency format below, so this text appears verbatim
        // inside it and can be swapped for the abbreviation.
        val formattedAmountBasic = defaultNumberFormat.format(amount.abs())

        val currencyFormat = NumberFormat.getCurrencyInstance(locale)
        currencyFormat.maximumFractionDigits = maxFractionDigits
        currencyFormat.minimumFractionDigits = minFractionDigits
        currencyFormat.roundingMode = roundMode
        currencyFormat.currency = currency
        // With enablePositiveSign a non-negative amount is formatted as negative to get the
        // locale's signed layout; the minus is later turned into "+".
        var currencyFormattedString: String = if (amount < BigDecimal.ZERO) {
            currencyFormat.format(amount)
        } else {
            currencyFormat.format(if (enablePositiveSign) amount.abs().negate() else amount.abs())
        }

        if (enableAbbreviation) {
            val absoluteValue = amount.abs()
            val abbreviation = getAbbreviatedFormattedString(absoluteValue)
            if (enableIsoFormat) {
                // The abbreviation is substituted before the symbol, so a symbol that also occurs
                // in the digits cannot interfere.
                currencyFormattedString = currencyFormattedString.replace(formattedAmountBasic, abbreviation)
                // A symbol equal to the ISO code, or absent from the output, leaves the string
                // unchanged.
                currencyFormattedString = currencyFormattedString.replace(symbol, currency.currencyCode)
            } else {
                currencyFormattedString = currencyFormattedString.replace(formattedAmountBasic, abbreviation)
            }
        } else if (enableIsoFormat) {
            currencyFormattedString = currencyFormattedString.replace(symbol, currency.currencyCode)
        }

        return currencyFormattedString
    }

    private fun getAbbreviatedFormattedString(amount: BigDecimal): String {
        // CompactDecimalFormat from android.icu exists only from API 24.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = locale
            val format = CompactDecimalFormat.getInstance(locale, CompactDecimalFormat.CompactStyle.SHORT)
            format.minimumFractionDigits = minFractionDigits
            format.maximumFractionDigits = maxFractionDigits
            // ICU takes an int rounding mode; the RoundingMode ordinal is passed as that int.
            format.roundingMode = roundMode.ordinal
            format.format(amount)
        } else {
            // The method CompactDecimalFormat.getInstance() is only available from API 24,
            // So here is the backward compatible way to the abbreviation for below API 24
            getAbbreviatedFormattedStringBeforeApi23(amount)
        }
    }

    private fun getAbbreviatedFormattedStringBeforeApi23(amount: BigDecimal): String {
        val numberFormat = NumberFormat.getNumberInstance(locale)
        numberFormat.minimumFractionDigits = minFractionDigits
        numberFormat.maximumFractionDigits = maxFractionDigits
        numberFormat.roundingMode = roundMode

        // Amounts under 1000 are never abbreviated, e.g. 999.5 stays as plain digits.
        if (amount < BigDecimal(1000)) {
            return numberFormat.format(amount)
        } else {
            // toLong() drops fractions and overflows silently for values beyond the Long range.
            val abbreviate = abbreviationSuffixes.getSuffixFor(amount.toLong())

            val keyValue = abbreviate.key
            val suffixValue = abbreviate.value

            // UNLIMITED keeps the exact quotient, e.g. 12345 / 1000 = 12.345, and rounding is left
            // to numberFormat.
            return """${numberFormat.format(amount.divide(BigDecimal.valueOf(keyValue.toLong()), MathContext.UNLIMITED))}$suffixValue"""
        }
    }

    private fun replaceMinusSignIfApplicable(originalAmount: BigDecimal, amountFormattedResult: String): String {
        var result = amountFormattedResult
        if (originalAmount >= BigDecimal.ZERO) {
            // Only the locale minus sign is replaced; the replace covers every occurrence, not
            // just the leading one.
            val minusSign = DecimalFormatSymbols.getInstance(locale).minusSign
            val newSign = if (enablePositiveSign) "+" else ""
            result = result.replace(minusSign.toString(), newSign)
        }

        return result
    }

    public companion object {
        private const val DEFAULT_FLAG_ABBREVIATION = false
        private const val DEFAULT_FLAG_ISO_FORMAT = false
        private const val DEFAULT_FLAG_CUSTOM_FRACTIONS = false
        private const val DEFAULT_FLAG_POSITIVE_SIGN = false
        private const val DEFAULT_FRACTION_DIGITS = 2

        /**
         * Provide a [CustomAmountFormatter] to apply custom formatter to all amounts
         *
         * @see CustomAmountFormatter
         */
        public var customFormatter: CustomAmountFormatter? = null
    }
}
