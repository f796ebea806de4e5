package com.galdalor.android.design.amount

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Deprecated("Use AmountFormat instead.")
public class AmountFormatter(private val amount: Number) {

    private companion object {
        private const val DEFAULT_FRACTION_DIGITS = 2
    }

    /**
     * Decimal based amount formatter.
     *
     * @param locale Type of [Locale].
     * @param addPositiveSign [Boolean] Set as true to add a positive sign with the amounts.
     * @param minFractionDigits [Int] Set the minimum number of fraction digits, within the boundaries of the locale.
     * @param maxFractionDigits [Int] Set the maximum number of fraction digits, within the boundaries of the locale.
     * @return the formatted amount based on current [Locale].
     *
     * [Deprecated] Legacy, use AmountFormat.format instead
     *
     */
    @Deprecated("Legacy, use AmountFormat.format instead")
    public fun formatValue(
        locale: Locale,
        addPositiveSign: Boolean,
        minFractionDigits: Int = DEFAULT_FRACTION_DIGITS,
        maxFractionDigits: Int = DEFAULT_FRACTION_DIGITS,
    ): String {
        // Only rejects negatives; min greater than max is not checked here and is left to
        // NumberFormat.
        validateFractionDigits(minFractionDigits, maxFractionDigits)
        val formattedAmount = NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = minFractionDigits
            maximumFractionDigits = maxFractionDigits
            roundingMode = RoundingMode.DOWN
        }.format(amount)
        return signAmount(addPositiveSign, formattedAmount)
    }

    /**
     * Decimal based amount formatter with abbreviation suffix.
     *
     * @param locale Type of [Locale].
     * @param addPositiveSign [Boolean] Set as true to add a positive sign with the amounts.
     * @param suffixes to abbreviate big amounts.
     * @param maxFractionDigits [Int] Set the maximum number of fraction digits, within the boundaries of the locale.
     *
     * @return the formatted amount based on current [Locale].
     *
     * [Deprecated] Legacy, use AmountFormat instead
     */
    @Deprecated("Legacy, use AmountFormat instead")
    public fun formatValueAbbreviated(
        locale: Locale,
        addPositiveSign: Boolean,
        suffixes: AbbreviationSuffixes,
        maxFractionDigits: Int = DEFAULT_FRACTION_DIGITS,
    ): String {
        validateFractionDigits(0, maxFractionDigits)
        // Abbreviation uses no minimum fraction digits, hence the 0 passed to validation above.
        val formattedAmount = AmountAbbreviator(amount).abbreviate(locale, suffixes, maxFractionDigits)
        return signAmount(addPositiveSign, formattedAmount)
    }

    /**
     * Currency formatter.
     *
     * The amount is formatted according to the [Locale] and the currencyCode provided.
     *
     * @param locale Type of [Locale].
     * @param currencyCode ISO 4217 currency code.
     * @param addPositiveSign [Boolean] Set as true to add a positive sign with the amounts.
     *
     * @return the formatted amount based on current [Locale] and associated currency format.
     *
     * [Deprecated] Legacy, use AmountFormat.getNegativeCurrencyFormattedString instead
     */
    @Deprecated("Legacy, use AmountFormat.getNegativeCurrencyFormattedString instead")
    public fun formatCurrencyAmount(locale: Locale, currencyCode: String, addPositiveSign: Boolean): String {
        val currency = Currency.getInstance(currencyCode)
        // No fraction digits are set, so the currency's default digits from the currency instance
        // apply.
        val formattedAmount = getCurrencyFormat(locale, currency).format(amount)
        return signAmount(addPositiveSign, formattedAmount)
    }

    /**
     * Currency formatter with abbreviation suffix.
     *
     * @param locale Type of [Locale].
     * @param currencyCode Type of [Currency].
     * @param addPositiveSign [Boolean] Set as true to add a positive sign with the amounts.
     * @param suffixes to abbreviate big amounts.
     * @param maxFractionDigits [Int] Set the maximum number of fraction digits, within the boundaries of the locale.
     *
     * @return the formatted amount based on current [Locale] and associated currency format.
     *
     * [Deprecated] Legacy, use AmountFormat.getNegativeCurrencyFormattedString instead
     */
    @Deprecated("Legacy, use AmountFormat.getNegativeCurrencyFormattedString instead")
    public fun formatCurrencyAmountAbbreviated(
        locale: Locale,
        currencyCode: String,
        addPositiveSign: Boolean,
        suffixes: AbbreviationSuffixes,
        maxFractionDigits: Int = DEFAULT_FRACTION_DIGITS,
    ): String {
        validateFractionDigits(0, maxFractionDigits)
        val currency = Currency.getInstance(currencyCode)
        // currencySign is the original currency formatted string
        val currencySign = getCurrencyFormat(locale, currency).format(amount)
        // Format the absolute amount with the currency's default fraction digits
        val amountForIntegerPart = BigDecimal(amount.toString()).abs()
        // Formatted with the same digits the currency format uses, so this text matches the number
        // inside currencySign and can be replaced.
        val integerPart = AmountFormatter(amountForIntegerPart).formatValue(
            locale = locale,
            addPositiveSign = false,
            minFractionDigits = currency.defaultFractionDigits,
            maxFractionDigits = currency.defaultFractionDigits,
        )
        // Abbreviate the original value
        val abbreviateForIntegerPart = AmountAbbreviator(amountForIntegerPart).abbreviate(
            locale = locale, suffixes = suffixes, maxFractionDigits = maxFractionDigits
        )
        // Replace the original value to abbreviated value
        val formattedAmount = currencySign.replace(integerPart, abbreviateForIntegerPart)
        return signAmount(addPositiveSign, formattedAmount)
    }

    /**
     * ISO Currency formatter.
     *
     * The amount is formatted according to the [Locale] and the official ISO 4217 currency code provided.
     *
     * @see [formatValue] to understand the format applied.
     *
     * @param locale Type of [Locale].
     * @param currencyCode ISO 4217 currency code.
     * @param addPositiveSign [Boolean] Set as true to add a positive sign with the amounts.
     *
     * @return the formatted amount based on current [Locale] and associated currency format.
     *
     * [Deprecated] Legacy, use AmountFormat.getNegativeCurrencyFormattedString instead
     */
    @Deprecated("Legacy, use AmountFormat.getNegativeCurrencyFormattedString instead")
    public fun formatIsoCurrencyAmount(locale: Locale, currencyCode: String, addPositiveSign: Boolean): String {
        val currency = Currency.getInstance(currencyCode)
        // The sign is applied before the code is prefixed, so a "+" sits after the code and the
        // no-break space.
        val formattedAmount = formatValue(
            locale = locale,
            addPositiveSign = addPositiveSign,
            minFractionDigits = currency.defaultFractionDigits,
            maxFractionDigits = currency.defaultFractionDigits,
        )
        // The no-break space keeps the code and number on one line.
        return currency.currencyCode + '\u00A0' + formattedAmount
    }

    /**
     * ISO Currency formatter with abbreviation suffix.
     *
     * @param locale Type of [Locale].
     * @param currencyCode Type of [Currency].
     * @param addPositiveSign [Boolean] Set as true to add a positive sign with the amounts.
     * @param suffixes to abbreviate big amounts.
     * @param maxFractionDigits [Int] Set the maximum number of fraction digits, within the boundaries of the locale.
     *
     * @return the formatted amount based on current [Locale] and associated currency format.
     *
     * [Deprecated] Legacy, use AmountFormat.getNegativeCurrencyFormattedString instead
     */
    @Deprecated("Legacy, use AmountFormat.getNegativeCurrencyFormattedString instead")
    public fun formatIsoCurrencyAmountAbbreviated(
        locale: Locale,
        currencyCode: String,
        addPositiveSign: Boolean,
        suffixes: AbbreviationSuffixes,
        maxFractionDigits: Int = DEFAULT_FRACTION_DIGITS,
    ): String {
        validateFractionDigits(0, maxFractionDigits)
        val currency = Currency.getInstance(currencyCode)
        // addPositiveSign is already applied by formatValueAbbreviated; only the code is prefixed
        // here.
        val formattedAmount = formatValueAbbreviated(locale, addPositiveSign, suffixes, maxFractionDigits)
        return currency.currencyCode + '\u00A0' + formattedAmount
    }

    /**
     * Apply a percentage format to localize the value.
     *
     * @param locale Type of [Locale].
     * @param addPositiveSign [Boolean] Set as true to add a positive sign with the amounts.
     *
     * @return the formatted amount based on current [Locale].
     */
    public fun formatPercentage(
        locale: Locale,
        addPositiveSign: Boolean,
    ): String {
        val formattedAmount = NumberFormat.getPercentInstance(locale).apply {
            // The percent instance multiplies by 100, e.g. 0.12345 becomes 12.34% after DOWN
            // rounding.
            minimumFractionDigits = DEFAULT_FRACTION_DIGITS
            maximumFractionDigits = DEFAULT_FRACTION_DIGITS
            roundingMode = RoundingMode.DOWN
        }.format(amount)
        return signAmount(addPositiveSign, formattedAmount)
    }

    private fun validateFractionDigits(minFractionDigits: Int, maxFractionDigits: Int) {
        if (minFractionDigits < 0) {
            throw IllegalArgumentException("minFractionDigits should be 0 or higher")
        } else if (maxFractionDigits < 0) {
            throw IllegalArgumentException("maxFractionDigits should be 0 or higher")
        }
    }

    /**
     * Applies a positive sign to a String formatted BigDecimal.
     *
     * @param addPositiveSign Set as true to add a positive sign to the amount.
     * @return the formatted amount with a sign if applicable.
     *
     * [Deprecated] Legacy, use AmountFormat.replaceMinusSignIfApplicable instead
     */
    @Deprecated("Legacy, use AmountFormat.replaceMinusSignIfApplicable instead")
    private fun signAmount(addPositiveSign: Boolean, formattedAmount: String): String {
        // The sign comes from the raw amount, not the text, so zero and positives get "+";
        // toFloat() can lose precision for very large or very small values.
        if (!addPositiveSign || amount.toFloat() < 0) {
            return formattedAmount
        }

        val noBreakSpace = formattedAmount.contains('\u00A0')
        // Throws on an empty string; formatted output is never empty in these paths.
        val firstCharacterIsDigit = formattedAmount.toCharArray()[0].isDigit()
        return if (noBreakSpace && !firstCharacterIsDigit) {
            formattedAmount.replaceFirst("\u00A0", "\u00A0+")
        } else {
            "+$formattedAmount"
        }
    }

    /**
     * [Deprecated] Legacy, use AmountFormat.getNegativeCurrencyFormattedString instead
     */
    @Deprecated("Legacy, use AmountFormat.getNegativeCurrencyFormattedString instead")
    private fun getCurrencyFormat(locale: Locale, formatCurrency: Currency): NumberFormat {
        return NumberFormat.getCurrencyInstance(locale).apply {
            currency = formatCurrency
            // Truncates rather than rounds, matching the other legacy methods so replacements in
            // formatCurrencyAmountAbbreviated line up.
            roundingMode = RoundingMode.DOWN
        }
    }
}
