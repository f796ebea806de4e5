/*
 * Sets the view's prefix and suffix text from the currency formatter's output for the view's
 * locale and currency, and turns off the expanded hint.
 */
package com.galdalor.android.design.amount.input.render

import com.galdalor.android.design.amount.input.InputAmountView
import com.galdalor.android.design.amount.input.formatter.CurrencyFormatter

internal class PrefixSuffixRender(
    view: InputAmountView,
    var currencyFormatter: CurrencyFormatter = CurrencyFormatter.Symbol,
) :
    InputAmountRender(view) {

    var isPrefixUpdatesEnabled = true
    var isSuffixUpdatesEnabled = true

    val isEnabled: Boolean get() = isPrefixUpdatesEnabled && isSuffixUpdatesEnabled

    override fun render(view: InputAmountView) {
        // Skipped unless both prefix and suffix updates are on; turning off either one leaves both
        // texts unchanged.
        if (!isEnabled) return

        val currencyDisplay = currencyFormatter.format(view.locale, view.currency)

        view.apply {
            isExpandedHintEnabled = false
            prefixText = currencyDisplay.prefix
            suffixText = currencyDisplay.suffix
        }
    }
}
