package com.dalbenia.smartapprove.dashboard.util

import com.dalbenia.smartapprove.databinding.FragmentPaymentsAttributeBinding

// Stateless helper that fills the text of a single payment attribute row.
// No color logic for this widget.
object PaymentAttributeUiHelper {

    /**
     * The status string is shown as given, with no formatting or fallback for an empty value.
     */
    fun setup(binding: FragmentPaymentsAttributeBinding, status: String) {
        binding.textView.text = status
    }
}
