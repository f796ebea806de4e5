/*
 * Shows a full-screen success dialog after a payment is rejected. onViewCreated binds the layout
 * to the view model and to a timestamp of the current time, then copies the reject reason from the
 * navigation arguments into the view model. Finally it watches the view model's close event, which
 * sends the user back to the dashboard.
 */
package com.dalbenia.smartapprove.payments.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseDialogFragmentPager
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRejectSuccesBinding
import com.dalbenia.smartapprove.payments.utils.UtilsPayments
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectSuccess
import org.koin.android.ext.android.inject

class FragmentPaymentsRejectSuccess : BaseDialogFragmentPager
(R.layout.fragment_payments_reject_succes, true, false, true) {

    private lateinit var binding: FragmentPaymentsRejectSuccesBinding
    private val viewModel by inject<ViewModelPaymentRejectSuccess>()
    private val args by navArgs<FragmentPaymentsRejectSuccessArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaymentsRejectSuccesBinding.bind(view).apply {
            vmData = viewModel
            // The time is read once, when the view is created, and formatted as weekday, two-digit
            // day, short month, year, the literal word at, and 12-hour time with AM/PM.
            transactionDateStamp = UtilsPayments.getDate(System.currentTimeMillis(), "EEEE dd MMM yyyy 'at' h:mm a")
        }
        initComponents()
        observerEvents()
    }

    private fun initComponents() {
        // A missing reason becomes an empty string, so the observable field never holds null.
        viewModel.observerReason.set(args.argumentPaymentRejectReason ?: "")
    }

    private fun observerEvents() {
        viewModel.liveEventClose.observe(viewLifecycleOwner) { event ->
            if (event) {
                // The pager switches to the dashboard before the back stack is popped.
                viewModelShared.navigatePagerTo(R.id.navigationDashboard)

                // With inclusive set to false, fragmentPayments stays on the stack and only the
                // destinations above it, including this dialog, are removed.
                findNavController().popBackStack(R.id.fragmentPayments, false)
            }
        }
    }

    override fun getTheme() = R.style.FullScreenDialog

}
