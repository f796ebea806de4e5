package com.dalbenia.component.input.amount.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an amount with at most maximumDecimalDigit integer digits and at most two decimals,
 * using ',' or '.' as the separator depending on isDisplayFormatFrench.
 */
class AmountLimitFilter(maximumDecimalDigit: Int, isDisplayFormatFrench: Boolean) : InputFilter {

    private val regex = if (isDisplayFormatFrench)
        Regex("^\\d{0,$maximumDecimalDigit}(\\,\\d{0,2})?\$")
    else Regex("^\\d{0,$maximumDecimalDigit}(\\.\\d{0,2})?\$")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The candidate text is the existing text with the new input put in place of the edited
        // range, e.g. "12" + "3.4" at the end gives "123.4", which passes with maximumDecimalDigit 3.
        val finalString = StringBuilder(dest)
            .replace(dstart, dend, source.subSequence(start, end).toString())
            .toString()

        // Returning "" drops the input, and returning null keeps it as typed. An empty candidate
        // still matches, so clearing the field is allowed.
        if (!regex.matches(finalString))
            return ""

        return null
    }
}
