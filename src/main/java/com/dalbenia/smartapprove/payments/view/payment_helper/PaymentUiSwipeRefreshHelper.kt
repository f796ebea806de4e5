/*
 * Makes pull-to-refresh clear the view model's state and then reload payments through the caller's
 * callback.
 */
package com.dalbenia.smartapprove.payments.view.payment_helper

import android.content.Context
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRedesignedBinding
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPayments

object PaymentUiSwipeRefreshHelper {

    fun setup(
        context: Context,
        binding: FragmentPaymentsRedesignedBinding,
        viewModel: ViewModelPayments,
        onGetPaymentsFromApi: (() -> Unit)?
    ) {
        binding.swipePayments.apply {
            setOnRefreshListener {
                // Hides the spinner at once rather than leaving it shown until the reload
                // finishes.
                isRefreshing = false
                viewModel.resetAll()
                onGetPaymentsFromApi?.invoke()
            }
        }
    }
}
