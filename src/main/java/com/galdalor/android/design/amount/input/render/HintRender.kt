/*
 * Sets the edit text's hint to zero formatted for the view's locale and digit fractions, or clears
 * the hint when disabled.
 */
package com.galdalor.android.design.amount.input.render

import com.galdalor.android.design.amount.input.InputAmountView
import com.galdalor.android.design.amount.input.formatter.NumberFormatter
import java.math.BigDecimal
import kotlin.properties.Delegates

internal class HintRender(
    view: InputAmountView,
    var numberFormatter: NumberFormatter = NumberFormatter.WithFixScale
) : InputAmountRender(view) {

    var isEnabled: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            render()
        }
    }

    override fun render(view: InputAmountView) {
        view.editText?.hint = if (isEnabled) {
            numberFormatter.format(BigDecimal.ZERO, view.locale, view.digitFractions)
        } else {
            null
        }
    }
}
