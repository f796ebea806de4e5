/*
 * Shows a bottom sheet that cannot be dragged and summarises one pending payment authorisation,
 * built from a JSON string argument that Gson parses into ModelPaymentsPendingTransaction.
 * onViewCreated binds the view, then initComponents parses the argument, stores the model in the
 * Koin-resolved view model and fills one of four sections chosen by confirmationType: a
 * multiple-payment list, a batch summary, a single payment or a contact update. The view-payment
 * button calls the view model, and observerEvents watches its liveEventViewPayment. A true event
 * navigates to the authorise-detail screen, passing the same JSON string, a flag marking this
 * sheet as the origin, and the parent fragment id.
 */
package com.dalbenia.smartapprove.payments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsViewBottomsheetBinding
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentContactUpdateMap
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransaction
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentType
import com.dalbenia.smartapprove.payments.utils.UtilsPayments
import com.dalbenia.smartapprove.payments.view.pending_helper.PaymentPendingRvAdapter
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentsDetailAuthorise
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in is needed because getKoinScope, used to resolve the view model, is marked as internal
 * Koin API.
 */
@OptIn(KoinInternalApi::class)
class FragmentPaymentsPendingTransaction : BottomSheetDialogFragment() {

    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPaymentsViewBottomsheetBinding
    /**
     * Resolved from this fragment's Koin scope on first use, which is inside initComponents, so
     * nothing is created before the view exists.
     */
    private val viewModelPending: ViewModelPaymentsDetailAuthorise by lazy {
        getKoinScope().get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_payments_view_bottomsheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaymentsViewBottomsheetBinding.bind(view)

        // Show the whole sheet at once and keep it from being dragged
        binding.constraintPaymentsViewBottomSheet.post {
            // The post defers this until after the first layout pass, so height holds the measured
            // size instead of zero.
            BottomSheetBehavior.from(binding.constraintPaymentsViewBottomSheet).apply {
                peekHeight = binding.constraintPaymentsViewBottomSheet.height
                isDraggable = false
            }
        }

        // initComponents runs before observerEvents, so the payment model is already stored in the
        // view model when the navigation observer is registered.
        initComponents()
        observerEvents()
    }

    private fun initComponents() {
        // When the argument is missing or parses to null, or the model has no transactionData, no
        // section is filled and the button gets no click listener.
        arguments?.getString("bundlePendingTransaction")?.let { data ->
            val paymentDetails: ModelPaymentsPendingTransaction? =
                Gson().fromJson(data, ModelPaymentsPendingTransaction::class.java)
            paymentDetails?.let {
                // The parsed model is stored in the view model's observable field and read back
                // from there, so the view model holds the same model the sheet displays.
                viewModelPending.observerPayment.set(it)
                viewModelPending.observerPayment.get()?.let { modelPaymentsPendingTransaction ->

                    val transactionData = modelPaymentsPendingTransaction.transactionData
                    if (transactionData != null) {
                        with(binding) {
                            val confirmationType = modelPaymentsPendingTransaction.confirmationType

                            // Only MULTIPLE, BATCH and SINGLE are matched explicitly; every other
                            // confirmationType, including null, falls through to the
                            // contact-update section.
                            if (confirmationType == PaymentType.MULTIPLE.constant) {
                                // A null count becomes 0, which takes the singular strings below;
                                // for example, 3 gives "3 <begin_plural> <auxiliary_plural>
                                // <rest>", while 1 or 0 picks the singular begin and auxiliary
                                // texts.
                                val paymentCount = transactionData.paymentCount?.toInt() ?: 0
                                val paymentCountAuxiliary: String
                                val paymentCountedTextBegin = if (paymentCount > 1) {
                                    paymentCountAuxiliary =
                                        getString(R.string.payment_help_text_auxiliary_plural)
                                    getString(R.string.payment_help_text_begin_plural)
                                } else {
                                    paymentCountAuxiliary =
                                        getString(R.string.payment_help_text_auxiliary_singular)
                                    getString(R.string.payment_help_text_begin_singular)
                                }
                                val helpText =
                                    "$paymentCount $paymentCountedTextBegin $paymentCountAuxiliary ${getString(R.string.payment_help_text_rest)}"
                                tvPaymentsViewHeader.text = helpText
                                btnPaymentsViewPayment.text =
                                    getString(R.string.text_view_payment_singular)

                                // Each branch hides the sections it does not use, because all four
                                // live in one inflated layout.
                                layoutSingle.singleLayout.visibility = View.GONE
                                layoutBatch.batchLayout.visibility = View.GONE
                                layoutContactUpdate.parentLayout.visibility = View.GONE
                                rv.apply {
                                    visibility = View.VISIBLE
                                    // The adapter lists transactionData.currencyAggrs, one row
                                    // source for the recycler view.
                                    adapter =
                                        PaymentPendingRvAdapter(transactionData.currencyAggrs)
                                }
                            } else if (confirmationType == PaymentType.BATCH.constant) {
                                // getBatchData receives two callbacks: the first delivers an
                                // ignored value, the count, the currency and the total amount, and
                                // the second handles failure.
                                UtilsPayments.getBatchData(transactionData, { _, count, currency, totalAmount ->

                                    val batchLayout = layoutBatch
                                    tvPaymentsViewHeader.text =
                                        getString(R.string.text_payment_pending_authorisation_batch)
                                    // Here a count of exactly 1 uses the singular text and any
                                    // other count, 0 included, uses the plural, for example "4
                                    // <batch_plural>".
                                    batchLayout.batchDetailTitleTv.text = "$count ${
                                        if (count == 1)
                                            getString(R.string.text_batch_transaction_singular)
                                        else
                                            getString(R.string.text_batch_transaction_plural)
                                    }"
                                    // The subtitle reads "<total label> <currency> <formatted
                                    // amount>", with the amount passed through
                                    // UtilsPayments.getUserReadableAmount.
                                    batchLayout.batchDetailSubTitleTv.text =
                                        "${getString(R.string.text_batch_total_amount)} $currency ${
                                            UtilsPayments.getUserReadableAmount(
                                                totalAmount
                                            )
                                        }"

                                    btnPaymentsViewPayment.text =
                                        getString(R.string.text_view_payment_singular)

                                    rv.visibility = View.GONE
                                    layoutContactUpdate.parentLayout.visibility = View.GONE
                                    layoutSingle.singleLayout.visibility = View.GONE
                                    layoutBatch.batchLayout.visibility = View.VISIBLE
                                }, {
                                    // dismiss queues the removal, as dismissNow would throw while
                                    // the sheet's own transaction runs; the toast keeps the context.
                                    dismiss()
                                    Toast.makeText(context, "Something went  wrong.", Toast.LENGTH_SHORT).show()
                                })
                            } else if (confirmationType == PaymentType.SINGLE.constant) {
                                layoutSingle.apply {
                                    // The name is written only when present; otherwise the text
                                    // view keeps whatever the layout already holds.
                                    transactionData.counterPartyName?.let { tvPaymentsViewName.text = it }
                                    // The amount line is the currency code, a space, then the
                                    // formatted paymentAmount.
                                    tvPaymentsViewAmount.text =
                                        "${transactionData.currency} ${UtilsPayments.getUserReadableAmount(transactionData.paymentAmount)}"
                                }
                                tvPaymentsViewHeader.text =
                                    getString(R.string.text_payment_pending_authorisation)
                                btnPaymentsViewPayment.text =
                                    getString(R.string.text_view_payment_singular)

                                layoutBatch.batchLayout.visibility = View.GONE
                                layoutContactUpdate.parentLayout.visibility = View.GONE
                                rv.visibility = View.GONE
                            } else {
                                // This branch shows a contact update, and each of its detail rows
                                // is shown only when it has data.
                                tvPaymentsViewHeader.text =
                                    getString(R.string.text_contact_detail_title)
                                btnPaymentsViewPayment.text =
                                    getString(R.string.text_view_payment_singular)

                                with(layoutContactUpdate) {
                                    transactionData.contactUpdateName?.let { nameValueTv.text = it }
                                    // The if/else yields a visibility constant that run applies to
                                    // both label and value, so the email label never appears
                                    // without its value.
                                    if (transactionData.contactUpdateEmail.isNullOrEmpty()) {
                                        View.GONE
                                    } else {
                                        emailValueTv.text =
                                            transactionData.contactUpdateEmail
                                        View.VISIBLE
                                    }.run {
                                        emailLabelTv.visibility = this
                                        emailValueTv.visibility = this
                                    }
                                    // The mobile row needs both the country code and the number;
                                    // if either is null or empty, the label and both values are
                                    // hidden.
                                    if (
                                        transactionData.contactUpdateMobileNumberCountryCode.isNullOrEmpty() ||
                                        transactionData.contactUpdateMobileNumber.isNullOrEmpty()
                                    ) {
                                        View.GONE
                                    } else {
                                        mobileNumberCountryCodeValueTv.text =
                                            transactionData.contactUpdateMobileNumberCountryCode
                                        mobileNumberValueTv.text =
                                            transactionData.contactUpdateMobileNumber
                                        View.VISIBLE
                                    }.run {
                                        mobileNumberLabelTv.visibility = this
                                        mobileNumberCountryCodeValueTv.visibility = this
                                        mobileNumberValueTv.visibility = this
                                    }
                                    val contactUpdateMobileOperator =
                                        transactionData.contactUpdateMobileOperator
                                    // The comparison ignores case, so "other" or "Other" also
                                    // hides the operator row; any other non-empty value is passed
                                    // to getMappedValueIfApplicable for display.
                                    if (contactUpdateMobileOperator.isNullOrEmpty() ||
                                        contactUpdateMobileOperator.equals(
                                            "OTHER",
                                            true
                                        )
                                    ) {
                                        View.GONE
                                    } else {
                                        mobileOperatorValueTv.text =
                                            EnumPaymentContactUpdateMap.getMappedValueIfApplicable(
                                                contactUpdateMobileOperator
                                            )
                                        View.VISIBLE
                                    }.run {
                                        mobileOperatorLabelTv.visibility = this
                                        mobileOperatorValueTv.visibility = this
                                    }
                                }
                                layoutSingle.singleLayout.visibility = View.GONE
                                layoutBatch.batchLayout.visibility = View.GONE
                                layoutContactUpdate.parentLayout.visibility = View.VISIBLE
                                rv.visibility = View.GONE
                            }
                            // The button text is the same in all four branches; a click only tells
                            // the view model, and navigation happens in observerEvents when the
                            // view model emits a true event.
                            btnPaymentsViewPayment.setOnClickListener {
                                viewModelPending.onClickViewPayment()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun observerEvents() {
        // Observing with viewLifecycleOwner removes the observer when the sheet's view is
        // destroyed; a false event does nothing.
        viewModelPending.liveEventViewPayment.observe(viewLifecycleOwner) { viewPayment ->
            if (viewPayment) {
                val bundle = Bundle()
                // The original JSON argument is forwarded unchanged rather than re-serialised from
                // the model held in the view model.
                bundle.putString(
                    "bundlePendingTransaction",
                    arguments?.getString("bundlePendingTransaction")
                )
                // This flag tells the destination that it was opened from this bottom sheet.
                bundle.putBoolean(
                    "bundleIsFromPendingBottomSheet",
                    true
                )
                // Bundle.getInt already returns 0 for a missing key, so the elvis only matters
                // when arguments itself is null.
                bundle.putInt(
                    "bundleParentFragmentId",
                    arguments?.getInt("bundleParentFragmentId") ?: 0
                )
                // The action id must exist in the navigation graph reachable from the current
                // destination, or navigate throws IllegalArgumentException.
                findNavController().navigate(
                    R.id.action_paymentsPending_to_paymentsDetailAuthorise,
                    bundle
                )
            }
        }
    }
}
