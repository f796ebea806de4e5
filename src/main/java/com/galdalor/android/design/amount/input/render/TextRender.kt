/*
 * Keeps the edit text and the view's _amount in step. The first render that finds an editText
 * attaches one TextWatcher and keeps it. Every render writes the formatted amount, or an empty
 * string, and passes that watcher to setText. After each edit, the watcher reparses the text,
 * reformats it, writes it back when it round-trips, and updates _amount.
 */
package com.galdalor.android.design.amount.input.render

import android.text.Editable
import android.text.TextWatcher
import com.galdalor.android.design.amount.input.InputAmountView
import com.galdalor.android.design.amount.input.extensions.decimalSeparator
import com.galdalor.android.design.amount.input.extensions.parseAmount
import com.galdalor.android.design.amount.input.formatter.NumberFormatter
import com.galdalor.android.design.common.setText

internal class TextRender(
    view: InputAmountView,
    val numberFormatter: NumberFormatter = NumberFormatter.WithScalePreservation,
) : InputAmountRender(view) {

    /**
     * Stays null if editText is missing, so a later render tries to attach the watcher again.
     */
    private var textWatcher: TextWatcher? = null

    override fun render(view: InputAmountView) = with(view) {
        if (textWatcher == null) {
            textWatcher = editText?.let { editText ->
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        listenToInputUpdates(view)
                    }
                }
                editText.addTextChangedListener(watcher)
                watcher
            }
        }

        // A null amount renders as an empty field.
        setText(
            text = _amount?.let { numberFormatter.format(it, locale, digitFractions) } ?: "",
            textWatcher = textWatcher,
        )
    }

    private fun listenToInputUpdates(view: InputAmountView) {
        val currentViewText = view.editText?.text.toString()
        // Holds the last character rather than a count; it is null when the text is empty.
        val countAfterSeparator = currentViewText.lastOrNull()

        // If the last char is the separator symbol, parse the input without the separator.
        if (countAfterSeparator != null && countAfterSeparator == view.locale.decimalSeparator) {
            // Every separator is stripped before parsing, and the text is left as typed. For
            // example, with ',' as separator, "12," gives the amount parsed from "12" and the
            // trailing comma stays on screen.
            view._amount = view.locale.parseAmount(
                currentViewText.filter { it != view.locale.decimalSeparator },
                view.digitFractions,
            )
            return
        }

        // If input is fully empty then nullify the amount
        if (currentViewText.isEmpty()) {
            view._amount = null
            return
        }

        // Text that cannot be parsed leaves both _amount and the displayed text unchanged.
        val precedingText = view.locale.parseAmount(currentViewText, view.digitFractions) ?: return

        val formattedInputText = numberFormatter.format(precedingText, view.locale, view.digitFractions)
        val number = view.locale.parseAmount(formattedInputText, view.digitFractions)
        if (number != null) {
            // The text is rewritten only when the formatted string parses back. Otherwise _amount
            // becomes null while the typed text stays.
            view.setText(formattedInputText, textWatcher)
        }
        view._amount = number
    }

}
