/*
 * Sets up the edit text's keyboard for amount input. The input type is always a signed number, and
 * it allows decimals only when the view has digit fractions. For a TextInputEditText, it also adds
 * a watcher that rebuilds the key listener after each edit: digits stay accepted, and the locale's
 * decimal separator is accepted only while the text has none.
 */
package com.galdalor.android.design.amount.input.render

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import com.galdalor.android.design.amount.input.InputAmountView
import com.galdalor.android.design.amount.input.extensions.decimalSeparator
import com.google.android.material.textfield.TextInputEditText

internal class KeyboardRender(view: InputAmountView) : InputAmountRender(view) {

    override fun render(view: InputAmountView) {
        view.editText?.inputType = if (view.digitFractions == 0) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        } else {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        }

        // Swapping the key listener needs a TextInputEditText; any other edit text gets only the
        // input type.
        val text = view.editText as? TextInputEditText ?: return
        text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val locale = view.locale
                val decimalCharacter = locale.decimalSeparator
                val acceptedChars = when {
                    // For example, with two digit fractions and text "12.5" in a locale whose
                    // separator is a dot, only digits stay accepted, so a second separator is
                    // blocked.
                    view.digitFractions == 0 || s.toString().contains(decimalCharacter) -> ACCEPTED_NUMBERS
                    // Accept decimal separator as input.
                    else -> ACCEPTED_NUMBERS + decimalCharacter
                }
                text.keyListener = DigitsKeyListener.getInstance(acceptedChars)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }
        })
    }

    private companion object {
        @Deprecated("This will be removed on next major version release")
        const val ACCEPTED_NUMBERS = "0123456789"
    }
}
