/*
 * Hooks the retry layout's action text to the caller's reload callback; a null callback makes the
 * click do nothing.
 */
package com.dalbenia.smartapprove.payments.view.payment_helper

import android.view.View
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRedesignedBinding

object PaymentUiRetryHelper {

    fun setupRetryUi(
        binding: FragmentPaymentsRedesignedBinding,
        onGetPaymentsFromApi: (() -> Unit)?
    ) {
        // The !! throws if action_text_view is absent from the retry layout.
        binding.layoutPaymentsRetry.parentLayout.findViewById<View>(R.id.action_text_view)!!.setOnClickListener {
            onGetPaymentsFromApi?.invoke()
        }
    }
}
