/*
 * A compound view that pairs an AmountEditText with a currency picker and a header label,
 * configured from XML attributes at construction. It first inflates the binding, then passes
 * displayFormat and maxDecimalDigits to the amount field. Next it splits the comma-separated
 * currency list and sets the hint and header text. With several currencies the picker is an
 * enabled dropdown that reports choices through currencyChangeListener; with one currency it is a
 * disabled fixed value. The amount field's padding follows that choice, and an error shows in both
 * the input layout and the header color.
 */
package com.dalbenia.component.input.amount

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdalor.designsystem.util.getStyleableAttributeInteger
import com.galdalor.designsystem.util.getStyleableAttributeString
import com.google.android.material.color.MaterialColors
import com.dalbenia.component.R
import com.dalbenia.component.databinding.McbInputCurrencyAmountBinding
import java.text.ParseException

/**
 *
 *   - displayFormat => FRENCH or ENGLISH, default is English
 *   - maxDecimalDigits => max decimal part length, default is 9 and can be overriden by developer
 *   - currencyList => List of currency shown in the dropdown, if more than one currency, drop icon shown otherwise...
 *                     ...Hidden, picked first one as a default
 *   - headerText => Header text on the top of amount edit text
 *   - amountHint => Amount Hint shown in edit text
 *
 */
class MCBCurrencyAmountEditField : ConstraintLayout {

    /**
     * Receives the currency text. Construction notifies before any listener can be set, so only
     * later updateCurrencyList calls and dropdown picks reach it.
     */
    var currencyChangeListener: ((String) -> Unit)? = null
    private lateinit var binding: McbInputCurrencyAmountBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet? = null) {
        val inflater = LayoutInflater.from(context)
        // The layout is attached to this view, and binding must exist before setupAttrs touches
        // any child.
        binding = McbInputCurrencyAmountBinding.inflate(inflater, this, true)
        setupAttrs(attrs)
    }

    private fun setupAttrs(attrs: AttributeSet?) {
        val arr: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.McbActionCurrencyComponent, 0, 0
        )
        setAmountParameter(
            displayFormat = arr.getStyleableAttributeInteger(
                R.styleable.McbActionCurrencyComponent_displayFormat,
            ),
            maxDigitAllowed = arr.getStyleableAttributeInteger(
                R.styleable.McbActionCurrencyComponent_maxDecimalDigits,
                AmountEditText.DEFAULT_ALLOWED_DIGIT
            )
        )

        // The !! throws if the helper yields null, which ends construction.
        val currencyList = arr.getStyleableAttributeString(
            R.styleable.McbActionCurrencyComponent_currencyList
        )!!
        updateCurrencyList(currencyList)
        val amountHead = arr.getStyleableAttributeString(
            R.styleable.McbActionCurrencyComponent_amountHint
        )
        val textHeader = arr.getStyleableAttributeString(
            R.styleable.McbActionCurrencyComponent_headerText
        )

        binding.edtAmount.hint = amountHead
        binding.textHeader.text = textHeader
    }

    private fun setAmountParameter(displayFormat: Int, maxDigitAllowed: Int) {
        binding.edtAmount.setParameter(displayFormat, maxDigitAllowed)
    }

    /**
     * Empty input changes nothing, and pieces are used exactly as split, with no trimming: "EUR,
     * USD" gives "EUR" and " USD", while "EUR," gives "EUR" and an empty entry, so it counts as
     * multiple currencies.
     */
    fun updateCurrencyList(currencyString: String) {
        if (currencyString.isNotEmpty()) {
            val currencyList = currencyString.split(",")
            if (currencyList.size > 1) {
                handleMultiCurrencies(currencyList)
            } else {
                handleSingleCurrency(currencyList)
            }
        }
    }

    @Throws(ParseException::class)
    fun getAmount(): String {
        return binding.edtAmount.getAmount()
    }

    fun getCurrency(): String {
        return binding.currencyAutoCompleteView.text.toString()
    }

    private fun handleMultiCurrencies(currencyList: List<String>) {
        val adapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, currencyList)
        val autoCompleteTextView = binding.currencyAutoCompleteView
        // The first entry is shown as the default choice.
        autoCompleteTextView.setText(currencyList[0])
        autoCompleteTextView.setAdapter(adapter)
        // AutoCompleteTextView replaces its text before calling this listener, so
        // notifyCurrencyChange reads the newly picked currency.
        autoCompleteTextView.onItemClickListener = OnItemClickListener { _, _, position, _ -> notifyCurrencyChange() }
        // Reports the default right away, so a listener set before updateCurrencyList learns the
        // initial currency.
        notifyCurrencyChange()
        binding.currencyTextInputView.setEndIconVisible(true)
        binding.currencyTextInputView.isEnabled = true
        setAmountPadding(hasDropDownArrow = true)
    }

    private fun notifyCurrencyChange() {
        currencyChangeListener?.invoke(binding.currencyAutoCompleteView.text.toString())
    }

    /**
     * Disabled and without the end icon, the picker acts as a fixed value; no listener is notified
     * on this path.
     */
    private fun handleSingleCurrency(currencyList: List<String>) {
        binding.currencyAutoCompleteView.setText(currencyList[0])
        binding.currencyTextInputView.setEndIconVisible(false)
        binding.currencyTextInputView.isEnabled = false
        setAmountPadding(hasDropDownArrow = false)
    }

    private fun setAmountPadding(hasDropDownArrow: Boolean) {
        // The start padding depends on whether the dropdown arrow is shown.
        val paddingStart = if (hasDropDownArrow) {
            R.dimen.amount_padding_start_with_arrow
        } else {
            R.dimen.amount_padding_start_without_arrow
        }
        val paddingEnd = R.dimen.amount_padding
        val paddingTop = R.dimen.amount_padding_top

        // setPadding takes pixels, so each dimen is resolved first; the bottom reuses the end
        // value.
        binding.edtAmount.setPadding(dp(paddingStart), dp(paddingTop), dp(paddingEnd), dp(paddingEnd))
    }

    /**
     * The default single space is non-empty, so the layout enters its error state without visible
     * message text, while the header turns the error color.
     */
    fun setError(error: String = " ") {
        binding.amountTextInputLayout.error = error
        binding.textHeader.setTextColor(MaterialColors.getColor(binding.textHeader, R.attr.colorError))
    }

    fun clearError() {
        // TextInputLayout hides the error for an empty string just as for the null used in
        // clear().
        binding.amountTextInputLayout.error = ""
        binding.textHeader.setTextColor(MaterialColors.getColor(binding.textHeader, R.attr.colorTextSupport))
    }

    fun clear() {
        binding.textHeader.setTextColor(MaterialColors.getColor(binding.textHeader, R.attr.colorTextSupport))
        binding.amountTextInputLayout.error = null
        // Only the amount text is emptied; the currency choice stays as it is.
        binding.amountTextInputLayout.editText?.text?.clear()
    }

    /**
     * Resolves a dimension resource to an integer pixel size, the unit setPadding expects.
     */
    private fun dp(@DimenRes id: Int): Int {
        return resources.getDimensionPixelSize(id) // PIXELS
    }
}
