/*
 * An amount input that switches between a raw editing form and a formatted display form whenever
 * its focus changes. setParameter picks English or French symbols and installs an
 * AmountLimitFilter. One DecimalFormat, which always shows two fraction digits, drives both the
 * display formatting and the parsing in getAmount. On focus gain the grouping separators are
 * stripped and the limit filter comes back. On focus loss the filter is removed before the text is
 * reformatted, so the filter does not act on the formatted text.
 */
package com.dalbenia.component.input.amount

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.dalbenia.component.input.amount.filter.AmountLimitFilter
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.util.Locale

internal class AmountEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs), View.OnFocusChangeListener {

    companion object {
        /**
         * This is the only value setParameter treats specially; any other displayFormat keeps
         * English symbols.
         */
        const val DISPLAY_FORMAT_FRENCH = 1
        const val DEFAULT_ALLOWED_DIGIT = 9
        const val PATTERN = "#,###.##"
        const val OPERATOR_COMMA = ","
        const val EMPTY_STRING = ""
    }

    /**
     * Fraction-digit limit handed to AmountLimitFilter; the display form still shows exactly two
     * fraction digits.
     */
    private var maxDecimalDigits = DEFAULT_ALLOWED_DIGIT
    private var isDisplayFormatFrench: Boolean = false
    private var locale: Locale = Locale.ENGLISH
    /**
     * setParameter rebuilds this only for French, and setDecimalFormatterProperties must run after
     * every rebuild to restore the two-digit fraction settings.
     */
    private var dFormat: DecimalFormat =
        DecimalFormat(PATTERN, DecimalFormatSymbols(locale))

    init {
        // The view listens to its own focus, so calling setOnFocusChangeListener from outside
        // would replace this reformatting.
        this.onFocusChangeListener = this
    }

    /**
     * A later call with a non-French format leaves an earlier French locale in place, since only
     * the French branch changes the symbols.
     */
    fun setParameter(displayFormat: Int, maxDecimalDigits: Int) {
        if (displayFormat == DISPLAY_FORMAT_FRENCH) {
            locale = Locale.FRENCH
            isDisplayFormatFrench = true
            dFormat = DecimalFormat(PATTERN, DecimalFormatSymbols(locale))
        }
        this.maxDecimalDigits = maxDecimalDigits
        filters =
            arrayOf(AmountLimitFilter(maxDecimalDigits, isDisplayFormatFrench))
        setDecimalFormatterProperties()
    }

    private fun setDecimalFormatterProperties() {
        // In English, for example, 1234.5 displays as "1,234.50"; longer fractions are rounded to
        // two places for display only.
        dFormat.isDecimalSeparatorAlwaysShown = true
        dFormat.minimumFractionDigits = 2
        dFormat.maximumFractionDigits = 2
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        // Empty text is left untouched in both directions.
        if (getText().toString().isNotEmpty()) {
            val userEnteredAmount: String = getUserEnteredAmount()

            if (hasFocus) {
                // Filters are still empty from the last focus loss, so the stripped text goes in
                // unfiltered before the limit filter returns.
                setText(userEnteredAmount)
                filters =
                    arrayOf(AmountLimitFilter(maxDecimalDigits, isDisplayFormatFrench))
            } else {
                // TextView filters also apply to setText, so they are removed first to let the
                // grouped two-decimal text in.
                filters = arrayOf()
                setText(getUserReadableAmount(userEnteredAmount))
            }
        }
    }

    private fun getUserEnteredAmount(): String {
        // Removes only the grouping separator of the current symbols, so in English "1,234.50"
        // becomes "1234.50".
        return this.text.toString()
            .replace(dFormat.decimalFormatSymbols.groupingSeparator.toString(), EMPTY_STRING)
    }


    private fun getUserReadableAmount(enteredString: String): String {
        // Text that does not start with a number in the current locale, such as a lone decimal
        // separator, is left as typed.
        val number = try {
            dFormat.parse(enteredString)
        } catch (e: ParseException) {
            return enteredString
        }
        return dFormat.format(number)
    }

    /**
     * Unlike the display path, which falls back to the typed text, a parse failure here reaches
     * the caller.
     */
    @Throws(ParseException::class)
    fun getAmount(): String {
        var amount = EMPTY_STRING
        if (getUserEnteredAmount().isNotEmpty()) {
            // Returns the parsed Number as a plain decimal, e.g. "1234.5" or "12345678.5" (never in
            // exponent form), not the displayed text; empty input gives an empty string.
            dFormat.parse(getUserEnteredAmount())?.let { number ->
                amount = BigDecimal(number.toString()).toPlainString()
            }
        }
        return amount
    }
}
