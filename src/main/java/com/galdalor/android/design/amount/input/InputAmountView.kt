package com.galdalor.android.design.amount.input

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.galdalor.android.design.R
import com.galdalor.android.design.amount.input.render.InputAmountRenderGroup
import com.galdalor.android.design.amount.input.render.TextColorRender
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

/**
 * An amount field: formats the typed amount for [locale] with [digitFractions] fraction digits, and shows the
 * [currency] before or after it as the locale writes it. It holds its own edit text.
 */
class InputAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.amountInputField,
) : TextInputLayout(context, attrs, defStyleAttr) {

    /** The amount shown; updated as the user types, null while the field is empty. */
    internal var _amount: BigDecimal? = null

    var amount: BigDecimal?
        get() = _amount
        set(value) {
            _amount = value
            render()
        }

    var locale: Locale = Locale.getDefault()
        set(value) {
            field = value
            render()
        }

    var currency: Currency? = null
        set(value) {
            field = value
            render()
        }

    var digitFractions: Int = DEFAULT_DIGIT_FRACTIONS
        set(value) {
            field = value
            render()
        }

    private val renderGroup: InputAmountRenderGroup get() = InputAmountRenderGroup.Holder.get(this)

    init {
        addView(TextInputEditText(this.context))
        // The filled-in colors are the ones the style gives; resting and error colors come from the hint and error.
        renderGroup.get<TextColorRender>()?.apply {
            text = editText?.textColors
            prefix = prefixTextColor
            suffix = suffixTextColor
        }
        editText?.setOnFocusChangeListener { _, _ -> renderGroup.get<TextColorRender>()?.render() }
        render()
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        // Called by the super constructor too, before the renders can be reached.
        if (editText == null) return
        renderGroup.get<TextColorRender>()?.apply {
            state = if (errorText.isNullOrEmpty()) TextColorRender.State.DEFAULT else TextColorRender.State.ERROR
            render()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        render()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderGroup.close()
    }

    private fun render() {
        // Property setters run from the super constructor's attributes before init.
        if (editText == null) return
        renderGroup.forEach { it.render() }
    }

    private companion object {
        const val DEFAULT_DIGIT_FRACTIONS = 2
    }
}
