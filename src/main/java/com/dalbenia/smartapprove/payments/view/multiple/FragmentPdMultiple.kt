/*
 * Shows a batch of payments passed in as a JSON argument and lets the user approve or reject them
 * all with one request. onViewCreated parses the argument into a PdMultiple, collects the payment
 * ids and the payments that carry a beneficiary alert, and hands both to the helpers that fill the
 * title, button and lists. Progress is kept in the view model's isProgressState LiveData, and
 * setProgressObservable mirrors it onto the screen. When the shared view model emits an approve or
 * reject comment, beginFlow sends the batch request and passes the outcome to the base class's
 * approval handlers.
 */
package com.dalbenia.smartapprove.payments.view.multiple

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailMultipleBinding
import com.dalbenia.smartapprove.nodex.apis.payments.ApiRequestBuilderMultiplePaymentsApprovalRejection
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsListHolder
import com.dalbenia.smartapprove.nodex.models.payment.multiple.PdMultiple
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentAuthType
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentType
import com.dalbenia.smartapprove.payments.view.FragmentBasePaymentAuthorise
import com.dalbenia.smartapprove.payments.view.multiple.uiHelpers.PaymentMultipleButtonHelper
import com.dalbenia.smartapprove.payments.view.multiple.uiHelpers.PaymentMultipleProgressHelper
import com.dalbenia.smartapprove.payments.view.multiple.uiHelpers.PaymentMultipleRvCategoryHelper
import com.dalbenia.smartapprove.payments.view.multiple.uiHelpers.PaymentMultipleRvHelper
import com.dalbenia.smartapprove.payments.view.multiple.uiHelpers.PaymentMultipleTitleHelper
import com.dalbenia.smartapprove.util.DialogUtility
import org.koin.android.ext.android.inject
import java.net.HttpURLConnection

class FragmentPdMultiple :
    FragmentBasePaymentAuthorise(R.layout.fragment_payments_detail_multiple) {
    /**
     * Injected by Koin; its only state is the progress flag that the button callback, fragment
     * results and API callbacks all post to.
     */
    private val viewModel: ViewModelPdMultiple by inject()
    private lateinit var binding: FragmentPaymentsDetailMultipleBinding

    /**
     * Chooses between approving and rejecting; it drives the title, button text, auth type and
     * request body.
     */
    private var isApprovalFlow = true
    /**
     * Ids of the batch's payments, in batch order, sent with the approval or rejection request and
     * given to the button helper.
     */
    private val multiplePaymentIds = arrayListOf<String>()
    /**
     * Holds only the batch's payments that report a beneficiary alert; it is passed to the button
     * helper.
     */
    private val modelPaymentsListHolder = ModelPaymentsListHolder()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaymentsDetailMultipleBinding.bind(view)

        val multipleJsonString = arguments?.getString("PD_MULTIPLE")
        // Bundle.getBoolean returns false for a missing key, so the true default applies only when
        // there are no arguments at all; arguments without the key give a rejection flow.
        isApprovalFlow =
            arguments?.getBoolean("PD_MULTIPLE_IS_APPROVING")
                ?: true
        approvalSuccessNavigationId =
            R.id.action_from_paymentDetailMultipleJourney_to_paymentApprovalSuccess

        val multipleDto = Gson().fromJson(
            multipleJsonString,
            PdMultiple::class.java
        )

        // These collections belong to the fragment, not its view, so they are cleared before
        // refilling; otherwise a recreated view would add every id and alert payment a second
        // time.
        multiplePaymentIds.clear()
        modelPaymentsListHolder.modelPaymentList.clear()
        // A payment with a null id is left out of the request but still joins the alert list if it
        // has a beneficiary alert.
        multipleDto.modelPayments.forEach { modelPayment ->
            modelPayment.id?.let { id ->
                multiplePaymentIds.add(id)
            }
            if (modelPayment.hasBeneficiaryAlert()) {
                modelPaymentsListHolder.modelPaymentList.add(
                    modelPayment
                )
            }
        }

        //region Common
        binding.backIv.apply {
            setOnClickListener {
                this.findNavController().navigateUp()
            }
        }

        binding.titleTv.apply {
            text = PaymentMultipleTitleHelper.getText(
                requireContext(),
                multipleDto,
                isApprovalFlow
            )
        }

        binding.button.apply {
            text = PaymentMultipleButtonHelper.getText(
                requireContext(),
                multipleDto,
                isApprovalFlow
            )
            // The trailing lambda lets the helper turn the progress indicator on or off through
            // the view model.
            setOnClickListener {
                PaymentMultipleButtonHelper.onClick(
                    requireContext(),
                    this.findNavController(),
                    multiplePaymentIds,
                    isApprovalFlow,
                    modelPaymentsListHolder
                ) { isProgress ->
                    viewModel.isProgressState.postValue(isProgress)
                }
            }
        }

        PaymentMultipleRvHelper.setup(binding, multipleDto)
        PaymentMultipleRvCategoryHelper.setup(requireContext(), binding, multipleDto)
        //endregion

        //region single
        setFragmentResultListener("PAYMENT_REASON_RESULT_KEY") { _,_ ->
            viewModel.isProgressState.postValue(false)
        }

        // Returning from the reason screen clears progress, while a continuing result turns it on.
        setFragmentResultListener("PAYMENT_CONTINUING") { _,_ ->
            viewModel.isProgressState.postValue(true)
        }

        // Only an explicit true clears progress; null and false leave it as it is.
        userAbortedOnPinScreenListener.observe(viewLifecycleOwner) { isAborted ->
            if (isAborted != null && isAborted != false) {
                viewModel.isProgressState.postValue(false)
            }
        }

        // Approve and reject alerts both start the same flow; isApprovalFlow, not which LiveData
        // fired, decides the direction of the request.
        viewModelShared.liveDataPaymentApproveBeneficiaryAlert
            .observe(viewLifecycleOwner) { comment ->
                beginFlow(comment)
            }

        viewModelShared.liveDataPaymentRejectBeneficiaryAlert
            .observe(viewLifecycleOwner) { comment ->
                beginFlow(comment)
            }
        //endregion

        setProgressObservable()
    }

    override fun onResume() {
        super.onResume()
        setProgressObservable()
    }

    /**
     * Observes with viewLifecycleOwner so the observer stops with the view; LiveData delivers the
     * current value on registration, so the indicator matches the state at once.
     */
    private fun setProgressObservable() {
        viewModel.isProgressState.observe(viewLifecycleOwner) { isProgress ->
            PaymentMultipleProgressHelper.setProgress(
                requireContext(),
                binding,
                isProgress
            )
        }
    }

    private fun beginFlow(comment: String) {
        // When offline nothing is sent and the progress state is not changed here.
        if (DialogUtility.isInternetAvailable(requireContext())) {
            setComment(comment)
            // The payment type and auth type are stored on the base class before the request, as
            // MULTIPLE and the APPROVED or REJECTED enum name.
            paymentType = PaymentType.MULTIPLE.constant
            paymentAuthType =
                if (isApprovalFlow) PaymentAuthType.APPROVED.name else PaymentAuthType.REJECTED.name
            apiRequestClient.execute(
                ApiRequestBuilderMultiplePaymentsApprovalRejection.get(
                    multiplePaymentIds,
                    comment,
                    isApprovalFlow
                ),
                object : ApiResponseInterface {
                    override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
                        // 202 and 401 both go to processPaymentApproval with the payments screen
                        // as parent; any other success code shows an error dialog and clears
                        // progress in its callback.
                        when (apiResponse.responseCode) {
                            HttpURLConnection.HTTP_ACCEPTED -> {
                                navigationParentId =
                                    R.id.fragmentPayments
                                processPaymentApproval(apiResponse)
                            }
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                if (apiResponse.responseCode != 1) {
                                    navigationParentId =
                                        R.id.fragmentPayments
                                    processPaymentApproval(apiResponse)
                                } else {
                                    navigationParentId =
                                        R.id.fragmentPayments
                                    processPaymentApproval(apiResponse)
                                }
                            }
                            else -> {
                                DialogUtility.dialogSomeThingWentWrong(requireContext()) {
                                    viewModel.isProgressState.postValue(false)
                                }
                            }
                        }
                    }

                    override fun onApiResponseError(
                        errorResponse: Response,
                        requestType: Int,
                        genericResponseType: Int
                    ) {
                        // Transport or server errors also use the payments screen as parent and
                        // pass the generic response type on to the base class.
                        navigationParentId =
                            R.id.fragmentPayments
                        processPaymentApprovalError(errorResponse, genericResponseType)
                    }
                })
        }
    }
}
