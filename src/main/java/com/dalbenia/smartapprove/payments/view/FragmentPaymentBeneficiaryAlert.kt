/*
 * Shows a beneficiary alert step for one or several payments. It copies payment ids, the
 * approval-flow flag, the alert flag and the payments from the fragment arguments into fields,
 * then inflates a view binding with an embedded Compose list. When there are several payment ids,
 * that list shows each payment's counterparty name and account identification without repeats;
 * otherwise a single description is shown and the list is hidden. Button backgrounds follow the
 * view model's observerContinueRejectEnable flag, re-applied on resume and whenever that
 * observable changes. Clicks go to the view model, whose live events either pop back to a list
 * screen or navigate to the approve reason screen with the data bundled again.
 */
package com.dalbenia.smartapprove.payments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseFragmentPager
import com.dalbenia.smartapprove.databinding.FragmentPaymentBeneficiaryAlertBinding
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsListHolder
import com.dalbenia.smartapprove.payments.view.bene.PaymentBeneficiaryAlertRv
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentBeneficiaryAlert
import com.dalbenia.smartapprove.util.ObservableHelper
import com.dalbenia.smartapprove.util.payments.approval_rejection_flow.PaymentsBundleHelper
import org.koin.android.ext.android.inject

class FragmentPaymentBeneficiaryAlert : BaseFragmentPager(R.layout.fragment_payment_beneficiary_alert) {

    private var _binding: FragmentPaymentBeneficiaryAlertBinding? = null
    /**
     * Non-null access to _binding, valid only after onCreateView has assigned it; any earlier
     * access makes the !! throw.
     */
    private val binding get() = _binding!!

    private val viewModel: ViewModelPaymentBeneficiaryAlert by inject()

    /**
     * A non-empty list selects the multiple-payment variant everywhere: description texts, Compose
     * list visibility and the continue navigation action.
     */
    private val multiplePaymentIds = ArrayList<String>()
    private var isApprovalFlow: Boolean = true
    private var hasBeneficiaryAlert: Boolean = false
    private var modelPaymentsListHolder =  ModelPaymentsListHolder()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The lambda parameters shadow the fields of the same name, so each assignment qualifies
        // the field with this@FragmentPaymentBeneficiaryAlert.
        PaymentsBundleHelper.extract(arguments) { multiplePaymentIds, isApprovalFlow, hasBeneficiaryAlert, modelPaymentsListHolder ->
            this@FragmentPaymentBeneficiaryAlert.multiplePaymentIds.clear()
            this@FragmentPaymentBeneficiaryAlert.multiplePaymentIds.addAll(multiplePaymentIds)
            this@FragmentPaymentBeneficiaryAlert.isApprovalFlow = isApprovalFlow
            this@FragmentPaymentBeneficiaryAlert.hasBeneficiaryAlert = hasBeneficiaryAlert
            // Lists are cleared before being filled, so the ids and payments from the arguments
            // replace whatever these fields already hold when the view is created again.
            this@FragmentPaymentBeneficiaryAlert.modelPaymentsListHolder.modelPaymentList.clear()
            this@FragmentPaymentBeneficiaryAlert.modelPaymentsListHolder.modelPaymentList.addAll(modelPaymentsListHolder.modelPaymentList)
        }

        _binding = FragmentPaymentBeneficiaryAlertBinding.inflate(inflater, container, false)
        val root: View = binding.root
        binding.composeView.apply {

            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                MaterialTheme {
                    Surface {
                        // These are plain fields, not Compose state, so the content reflects their
                        // values when it composes and does not recompose when they change
                        // afterwards.
                        if (multiplePaymentIds.isNotEmpty()) {

                            val list = arrayListOf<String>()

                            modelPaymentsListHolder.modelPaymentList.forEach {
                                // String templates turn a missing part into the text "null", so a
                                // payment without a counterparty name yields "null - " followed by
                                // the account identification.
                                list.add(
                                    "${it.transferTransactionInformation?.counterparty?.name}" +
                                            " - " +
                                            "${it.transferTransactionInformation?.counterpartyAccount?.identification?.identification}"
                                )
                            }

                            // distinct keeps the first occurrence and its order, so three payments
                            // where two share the same name and account give two rows.
                            val listNoDuplicate = list.distinct()

                            PaymentBeneficiaryAlertRv(
                                strings = listNoDuplicate
                            )
                        }
                    }
                }
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observerEvents()
        setupAppropriateUi()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so the backgrounds re-read the current flag and the click listeners
        // are set again.
        setupButtons()
    }

    private fun setupAppropriateUi() {
        binding.apply {
            if (multiplePaymentIds.isNotEmpty()) {
                tvPaymentBADescription.text =
                    getString(R.string.text_beneficiary_description_multiple_1)
                composeView.visibility = View.VISIBLE
                tvPaymentBADescription2.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.text_beneficiary_description_multiple_2)
                }
            } else {
                tvPaymentBADescription.text =
                    getString(R.string.text_beneficiary_description)
                composeView.visibility = View.GONE
                tvPaymentBADescription2.visibility = View.GONE
            }
        }
    }

    private fun setupButtons() {
        binding.apply {
            tvPaymentsBAContinue.apply {
                background = ContextCompat.getDrawable(
                    requireContext(), when {
                        // Only the background depends on the flag: true gives the enabled
                        // drawable, false the disabled one, while the listener below is set in
                        // both cases.
                        viewModel.observerContinueRejectEnable.get() -> R.drawable.mcb_button_enabled_black
                        else -> R.drawable.mcb_button_disabled_redesign
                    }
                )
                setOnClickListener {
                    viewModel.onClickContinue()
                }
            }
            tvPaymentsBACancel.apply {
                background = ContextCompat.getDrawable(
                    requireContext(), when {
                        viewModel.observerContinueRejectEnable.get() -> R.drawable.mcb_button_enabled_outline
                        else -> R.drawable.mcb_button_disabled_redesign
                    }
                )
                setOnClickListener {
                    viewModel.onClickCancel()
                }
            }
        }
    }

    private fun observerEvents() {
        viewModel.apply {
            liveEventCancel.observe(viewLifecycleOwner, {
                // Only a true event acts; a false value returns without navigating.
                if (!it) return@observe

                // Pops back to the list the detail was opened from (payments, or the dashboard,
                // whose graph has no payments screen), keeping that list on the stack.
                findNavController().run { popBackStack(R.id.fragmentPayments, false) || popBackStack(R.id.fragmentDashboard, false) }
            })
            liveEventContinue.observe(viewLifecycleOwner, {
                if (!it) return@observe

                // Built from the ids, flow flag and payments; hasBeneficiaryAlert is not among the
                // values passed to getBundle.
                val bundle = PaymentsBundleHelper.getBundle(
                    multiplePaymentIds,
                    isApprovalFlow,
                    modelPaymentsListHolder
                )

                // Same rule as the UI setup: several ids use the multiple-payments action,
                // otherwise the single-payment action, both carrying the same bundle.
                if (multiplePaymentIds.isNotEmpty()) {
                    findNavController().navigate(
                        R.id.action_fromMultiplePayments_paymentBeneficiaryAlert_to_paymentApproveReason,
                        bundle
                    )
                } else {
                    findNavController().navigate(
                        R.id.action_paymentBeneficiaryAlert_to_paymentApproveReason,
                        bundle
                    )
                }
            })

            // Re-applies the button backgrounds whenever the enable flag changes, without waiting
            // for the next onResume.
            ObservableHelper.observe(viewModel.observerContinueRejectEnable) {
                setupButtons()
            }
        }
    }
}
