/*
 * Drives the multi-select action bar on the payments screen from ViewModelPayments state. Each
 * call to updateUi reads the current mode and selection. It shows or hides the bar, styles approve
 * and reject as disabled or enabled depending on whether anything is selected, and wires both
 * buttons to the multiple-payment detail screen. Both clicks send the same JSON of the selected
 * ModelPayments, built by getPdMultipleString. They differ only in the PD_MULTIPLE_IS_APPROVING
 * flag.
 */
package com.dalbenia.smartapprove.payments.view.payment_helper

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ObservableList
import androidx.navigation.NavController
import com.google.gson.Gson
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRedesignedBinding
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import com.dalbenia.smartapprove.nodex.models.payment.multiple.PdMultiple
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPayments

object PaymentUiMultiSelectHelper {

    fun updateUi(
        context: Context,
        navController: NavController,
        binding: FragmentPaymentsRedesignedBinding,
        viewModel: ViewModelPayments
    ) {
        // A null mode value counts as off, the same as false, and falls to the branch that hides
        // the bar.
        if (viewModel.isMultiSelectModeOnObservable.value == true) {
            binding.multiSelectActionLayout.parentLayout.visibility = View.VISIBLE
            // With nothing selected, both buttons are disabled and greyed out. Click listeners
            // attached by an earlier call stay in place but cannot fire while the buttons are
            // disabled.
            if (viewModel.multiSelectListObservable.toList().isEmpty()) {
                binding.multiSelectActionLayout.approveButton.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.mcb_button_disabled)
                    setTextColor(context.getColor(R.color.color_resend_disabled))
                }
                binding.multiSelectActionLayout.rejectButton.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.mcb_button_disabled)
                    setTextColor(context.getColor(R.color.color_resend_disabled))
                }
            } else {
                binding.multiSelectActionLayout.approveButton.apply {
                    isEnabled = true
                    setBackgroundResource(R.drawable.mcb_button_enabled_red)
                    setTextColor(context.getColor(R.color.white))
                }
                binding.multiSelectActionLayout.rejectButton.apply {
                    isEnabled = true
                    setBackgroundResource(R.drawable.mcb_button_enabled_outline)
                    setTextColor(context.getColor(R.color.black))
                }
                binding.multiSelectActionLayout.approveButton.apply {
                    setOnClickListener {
                        // Set before navigating, so the flag is already true when this screen is
                        // shown again after the detail screen; the reject button does the same.
                        viewModel.isNavigatedBackFromDetails = true
                        // The payload is built at click time, not when the listener is attached,
                        // so it reflects the selection at the moment of the tap.
                        navController.navigate(
                            R.id.action_fragmentPayments_to_fragmentPaymentDetailMultiple,
                            bundleOf(
                                "PD_MULTIPLE" to
                                        getPdMultipleString(viewModel.modelPaymentListObservable, viewModel.multiSelectListObservable),
                                "PD_MULTIPLE_IS_APPROVING" to true
                            )
                        )
                    }
                }
                binding.multiSelectActionLayout.rejectButton.apply {
                    setOnClickListener {
                        viewModel.isNavigatedBackFromDetails = true
                        navController.navigate(
                            R.id.action_fragmentPayments_to_fragmentPaymentDetailMultiple,
                            bundleOf(
                                "PD_MULTIPLE" to
                                        getPdMultipleString(viewModel.modelPaymentListObservable, viewModel.multiSelectListObservable),
                                "PD_MULTIPLE_IS_APPROVING" to false
                            )
                        )
                    }
                }
            }
        } else {
            binding.multiSelectActionLayout.parentLayout.visibility = View.GONE
        }
        // Rebinds every row of rvPayments after each update; this is skipped while no adapter is
        // attached.
        val adapter = binding.rvPayments.adapter
        if (adapter != null) { adapter.notifyDataSetChanged() }
    }

    // Serializes the selected payments so the detail screen can read them from its arguments.
    private fun getPdMultipleString(
        modelPaymentListObservable: ObservableList<ModelPayments>,
        multiSelectListObservable: ObservableList<String>
    ): String {
        val paymentList = arrayListOf<ModelPayments>()
        // Keeps the order of the payment list, not of the selection, and compares ids as strings.
        // For example, payments with ids 1, 2, 3 and selection ["3", "1"] give [1, 3]. A repeated
        // selected id adds no extra copy, and selected ids missing from the list are ignored.
        modelPaymentListObservable.forEach { payment ->
            if (multiSelectListObservable.any { it.toString() == payment.id.toString() }) {
                paymentList.add(payment)
            }
        }
        val pdMultiple = PdMultiple(paymentList)
        return Gson().toJson(pdMultiple, PdMultiple::class.java)
    }
}
