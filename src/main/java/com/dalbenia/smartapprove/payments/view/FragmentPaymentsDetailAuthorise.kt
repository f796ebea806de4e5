/*
 * Shows one pending payment or contact update that is waiting for authorisation, and starts its
 * approval. The payment arrives as a JSON string in the fragment arguments. initComponents parses
 * it into the detail view model's observerPayment, and onViewCreated reads it back to show exactly
 * one of four layouts according to confirmationType. Taps on authorise and close go to the detail
 * view model, whose live events observerEvents turns into beginOOBAuth or handleNavigation. API
 * callbacks for request type 2 are passed to the inherited approval handlers. navigationParentId
 * must be set before initComponents runs, and initComponents must run before the layout is bound.
 */
package com.dalbenia.smartapprove.payments.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailAuthoriseBinding
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentContactUpdateMap
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransaction
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentType
import com.dalbenia.smartapprove.payments.utils.UtilsPayments
import com.dalbenia.smartapprove.payments.view.pending_helper.PaymentDetailAuthoriseRvAdapter
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentsDetailAuthorise
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class FragmentPaymentsDetailAuthorise :
    FragmentBasePaymentAuthorise(R.layout.fragment_payments_detail_authorise),
    ApiResponseInterface
{
    // Assigned in onViewCreated; any access before that throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: FragmentPaymentsDetailAuthoriseBinding

    // Resolved from the fragment's Koin scope on first access and then reused for this fragment
    // instance; the synchronized lazy lets only one thread run the lookup.
    private val viewModelDetail: ViewModelPaymentsDetailAuthorise by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(ViewModelPaymentsDetailAuthorise::class, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaymentsDetailAuthoriseBinding.bind(view).apply {}
        viewModelShared.progressDialog(false)
        // Absent arguments or keys fall back to false and 0, so a fragment opened without a bundle
        // behaves as if it came from none of these sources.
        isAuthoriseFromLogin = arguments?.getBoolean("bundleIsFromLogin") ?: false
        // This is read before initComponents because initComponents chooses
        // approvalSuccessNavigationId from it; 0 matches no destination and selects the default
        // action.
        navigationParentId = arguments?.getInt("bundleParentFragmentId") ?: 0
        isAuthoriseFromPendingBottomSheet =
            arguments?.getBoolean("bundleIsFromPendingBottomSheet") ?: false
        // This must run before the binding block below, which reads the payment that
        // initComponents stores.
        initComponents(arguments?.getString("bundlePendingTransaction"))
        observerEvents()
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // including during the detach/attach recreation in updateScreenContent. A back press then
        // takes the same path as the close icon.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleNavigation()
                }
            })

        // The detail layout is bound from the payment parsed at view creation. A later
        // updateScreenContent call stores the new payment and recreates the view to rebind these.
        viewModelDetail.observerPayment.get()?.let { paymentModel ->
            val transactionData = paymentModel.transactionData ?: return

            paymentType = paymentModel.confirmationType
            // Any confirmationType other than the MULTIPLE, BATCH and SINGLE constants, including
            // null, falls through to the contact update layout.
            if (paymentType == PaymentType.MULTIPLE.constant) {
                binding.layoutMulti.let { layout ->
                    binding.tvPaymentsDetailAuthoriseHeader.text =
                        getString(R.string.text_detail_title_plural)
                    // A null count shows as 0. For example, "3" gives the title text followed by
                    // "3" and the plural phrase, and the button "(3)"; "1" or "0" picks the
                    // singular phrase.
                    val paymentCount =
                        transactionData.paymentCount?.let { Integer.parseInt(it) } ?: 0
                    val paymentString =
                        if (paymentCount > 1) getString(R.string.payment_help_text_begin_plural) else getString(
                            R.string.payment_help_text_begin_singular
                        )
                    layout.titleTv.text =
                        "${getString(R.string.payment_help_text_title)} $paymentCount $paymentString"
                    layout.rv.apply {
                        visibility = View.VISIBLE
                        // Each row of the list comes from one entry of currencyAggrs.
                        adapter =
                            PaymentDetailAuthoriseRvAdapter(transactionData.currencyAggrs)
                    }
                    binding.tvPaymentsDetailAuthorise.text =
                        "${getString(R.string.pending_detail_button_2)} ($paymentCount)"

                    // Every branch sets all four containers, so exactly one of them is visible
                    // whichever branch ran before.
                    binding.layoutSingle.singleLayout.visibility = View.GONE
                    binding.layoutMulti.multiLayout.visibility = View.VISIBLE
                    binding.layoutBatch.batchLayout.visibility = View.GONE
                    binding.layoutContactUpdate.parentLayout.visibility = View.GONE
                }
            } else if (paymentType == PaymentType.BATCH.constant) {
                // getBatchData receives two callbacks: the first receives the source, transaction
                // count, currency and total, and the second is for the failure case.
                UtilsPayments.getBatchData(
                    transactionData,
                    { from, transactionCount, currency, totalAmount ->
                        binding.layoutBatch.let { layout ->
                            binding.tvPaymentsDetailAuthoriseHeader.text =
                                getString(R.string.text_detail_title_plural)

                            layout.fromValTv.text = from
                            layout.noOfTransactionsValTv.text = transactionCount.toString()
                            layout.currencyValTv.text = currency
                            layout.totalAmountValTv.text =
                                UtilsPayments.getUserReadableAmount(totalAmount)

                            binding.tvPaymentsDetailAuthorise.text =
                                getString(R.string.pending_detail_button_1)

                            binding.layoutSingle.singleLayout.visibility = View.GONE
                            binding.layoutMulti.multiLayout.visibility = View.GONE
                            binding.layoutBatch.batchLayout.visibility = View.VISIBLE
                            binding.layoutContactUpdate.parentLayout.visibility = View.GONE
                        }
                    }, {
                        binding.imgPaymentDetailAuthoriseClose.performClick()
                        Toast.makeText(context, "Something went wrong .", Toast.LENGTH_SHORT).show()
                    })
            } else if (paymentType == PaymentType.SINGLE.constant) {
                // A single payment fills two from/to rows: the counterparty name with its account,
                // and the currency with no second value.
                binding.layoutSingle.let { layout ->
                    UtilsPayments.setupDetailFromToLayout(
                        layout.fromLayout1,
                        getString(R.string.text_to),
                        transactionData.counterPartyName,
                        transactionData.counterPartyAccount
                    )
                    UtilsPayments.setupDetailFromToLayout(
                        layout.fromLayout2,
                        getString(R.string.currency),
                        transactionData.currency,
                        null
                    )
                    binding.tvPaymentsDetailAuthoriseHeader.text =
                        getString(R.string.text_detail_title_singular)
                    layout.amountLabelTv.text = getString(R.string.amount)
                    layout.amountAmountTv.text =
                        UtilsPayments.getUserReadableAmount(transactionData.paymentAmount)

                    binding.tvPaymentsDetailAuthorise.text =
                        getString(R.string.pending_detail_button_1)

                    binding.layoutSingle.singleLayout.visibility = View.VISIBLE
                    binding.layoutMulti.multiLayout.visibility = View.GONE
                    binding.layoutBatch.batchLayout.visibility = View.GONE
                    binding.layoutContactUpdate.parentLayout.visibility = View.GONE
                }
            } else {
                binding.layoutContactUpdate.let { layout ->
                    binding.tvPaymentsDetailAuthoriseHeader.text =
                        getString(R.string.contact_update_title)

                    // Each contact field shows its label, value and divider only when the value is
                    // non-empty, and its text is set only in that case.
                    val contactUpdateName = transactionData.contactUpdateName
                    val nameVisibility =
                        if (contactUpdateName.isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (nameVisibility == View.VISIBLE) {
                        layout.nameValueTv.text = contactUpdateName
                    }
                    layout.nameLabelTv.visibility = nameVisibility
                    layout.nameValueTv.visibility = nameVisibility
                    layout.nameDivider.visibility = nameVisibility

                    val contactUpdateEmail = transactionData.contactUpdateEmail
                    val emailVisibility =
                        if (contactUpdateEmail.isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (emailVisibility == View.VISIBLE) {
                        layout.emailValueTv.text = contactUpdateEmail
                    }
                    layout.emailLabelTv.visibility = emailVisibility
                    layout.emailValueTv.visibility = emailVisibility
                    layout.emailDivider.visibility = emailVisibility

                    val contactUpdateCountryCode = transactionData.contactUpdateMobileNumberCountryCode
                    val contactUpdateNumber = transactionData.contactUpdateMobileNumber
                    // The mobile row needs both parts; if either the country code or the number is
                    // null or empty, all four of its views are hidden.
                    val numberVisibility = if (contactUpdateCountryCode.isNullOrEmpty() || contactUpdateNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (numberVisibility == View.VISIBLE) {
                        layout.mobileNumberCountryCodeValueTv.text = contactUpdateCountryCode
                        layout.mobileNumberValueTv.text = contactUpdateNumber
                    }
                    layout.mobileNumberLabelTv.visibility = numberVisibility
                    layout.mobileNumberCountryCodeValueTv.visibility = numberVisibility
                    layout.mobileNumberValueTv.visibility = numberVisibility
                    layout.mobileNumberDivider.visibility = numberVisibility

                    val contactUpdateOperator = transactionData.contactUpdateMobileOperator
                    // The operator is shown only when it is non-empty and not "OTHER" in any
                    // letter case, so "other" also hides it. Its text goes through
                    // EnumPaymentContactUpdateMap.getMappedValueIfApplicable before display.
                    val operatorVisibility = if (!contactUpdateOperator.isNullOrEmpty() && !contactUpdateOperator.equals("OTHER", true)) {
                        layout.mobileOperatorValueTv.text = EnumPaymentContactUpdateMap.getMappedValueIfApplicable(contactUpdateOperator)
                        View.VISIBLE
                    } else View.GONE
                    layout.mobileOperatorLabelTv.visibility = operatorVisibility
                    layout.mobileOperatorValueTv.visibility = operatorVisibility
                    layout.mobileNumberDivider.visibility = operatorVisibility

                    binding.layoutSingle.singleLayout.visibility = View.GONE
                    binding.layoutMulti.multiLayout.visibility = View.GONE
                    binding.layoutBatch.batchLayout.visibility = View.GONE
                    binding.layoutContactUpdate.parentLayout.visibility = View.VISIBLE
                }
            }

            // The background reflects observerApproveRejectEnable as read once, at view creation,
            // but the click listener below is attached whatever that flag holds.
            binding.tvPaymentsDetailAuthorise.let { button ->
                button.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        if (viewModelAuthorise.observerApproveRejectEnable.get()) R.drawable.mcb_button_enabled_red else R.drawable.mcb_button_disabled
                    )
                button.setOnClickListener {
                    // The view model answers with liveEventAuthorise, which observerEvents
                    // handles.
                    viewModelDetail.onClickAuthorise()
                }
            }

            binding.imgPaymentDetailAuthoriseClose.setOnClickListener {
                viewModelDetail.onClickAuthoriseClose()
            }
        }
    }

    private fun initComponents(pendingTransaction: String?) {
        // Gson returns null for a null string, which leaves observerPayment empty so that
        // onViewCreated binds nothing; malformed JSON makes Gson throw.
        val paymentModel = Gson().fromJson(pendingTransaction, ModelPaymentsPendingTransaction::class.java)
        viewModelDetail.observerPayment.set(paymentModel)
        // Each known parent destination gets its own route to the approval success screen; any
        // other id, such as 0, uses the generic action.
        approvalSuccessNavigationId = when (navigationParentId) {
            R.id.componentCompanyFragment -> R.id.action_paymentsDetailAuthorise_companySelection_to_paymentApprovalSuccess
            R.id.fragmentDashboard -> R.id.action_paymentsDetailAuthorise_dashboard_to_paymentApprovalSuccess
            R.id.fragmentPayments -> R.id.action_paymentsDetailAuthorise_payments_to_paymentApprovalSuccess
            R.id.fragmentSettings -> R.id.action_paymentsDetailAuthorise_settings_to_paymentApprovalSuccess
            else -> R.id.action_paymentsDetailAuthorise_to_paymentApprovalSuccess
        }
    }

    // Both observers are bound to viewLifecycleOwner, so they stop with the view; false values are
    // ignored and only true triggers an action.
    private fun observerEvents() {
        viewModelDetail.liveEventAuthoriseClose.observe(
            viewLifecycleOwner,
            { closeClicked ->
                if (!closeClicked) return@observe
                handleNavigation()
            }
        )
        viewModelDetail.liveEventAuthorise.observe(
            viewLifecycleOwner,
            { authoriseClicked ->
                if (!authoriseClicked) return@observe
                // Authorisation starts only when both confirmationId and acrValues are present;
                // otherwise the tap has no effect.
                viewModelDetail.observerPayment.get()?.let { paymentModel ->
                    val confirmationId = paymentModel.confirmationId ?: return@let
                    val acrValues = paymentModel.acrValues ?: return@let
                    beginOOBAuth(confirmationId, acrValues)
                }
            }
        )
    }

    // Only request type 2 is handled here and in the error callback; every other request type is
    // ignored.
    override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
        if (requestType == 2) {
            processPaymentApproval(apiResponse)
        }
    }

    override fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int) {
        if (requestType == 2) {
            processPaymentApprovalError(errorResponse, genericResponseType)
        }
    }

    // This replaces the stored payment, recomputes the success navigation target and recreates
    // the view so the detail layout shows the new payment.
    fun updateScreenContent(pendingTransaction: String) {
        // The success route is recomputed from the navigationParentId already held, so it does not
        // change unless that field does.
        initComponents(pendingTransaction)
        // The recreated view calls initComponents again with the bundle's JSON, so the bundle must
        // hold the new payment or the old one would be parsed back over it. If there are no
        // arguments, the recreation parses null and shows nothing.
        arguments?.putString("bundlePendingTransaction", pendingTransaction)
        // Without a view there is nothing to rebind, and a later onViewCreated reads the updated
        // arguments anyway.
        if (view != null) {
            parentFragmentManager.beginTransaction().detach(this).attach(this).commit()
        }
    }
}
