package com.dalbenia.smartapprove.payments.view.batch.details_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.databinding.FragmentEmptyComposeBinding
import com.dalbenia.smartapprove.nodex.apis.payments.batch.ApiRequestBuilderPaymentsBatchApprovalRejection
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BodsData
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentAuthType
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentType
import com.dalbenia.smartapprove.payments.view.FragmentBasePaymentAuthorise
import com.dalbenia.smartapprove.payments.view.batch.helpers.PbdNavigationHelper
import com.dalbenia.smartapprove.util.DialogUtility
import org.koin.android.ext.android.inject
import java.net.HttpURLConnection

class FragmentPaymentsBatchDetails : FragmentBasePaymentAuthorise(R.layout.fragment_empty_compose) {
    /**
     * Backing reference for the view binding; it is filled in onCreateView and read through the
     * binding getter below.
     */
    private var _binding: FragmentEmptyComposeBinding? = null
    internal val viewModel: PbdViewModel by inject()

    // Private
    private val binding get() = _binding!!
    /**
     * Defaults to true and is overwritten from the arguments each time the view is created.
     */
    private var isTransactionFlow : Boolean = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val batchOrderDetailsId = arguments?.getString("BATCH_DETAILS_ID").toString()
        // Bundle.getBoolean returns false for a missing key, so the true default here applies only
        // when the fragment has no arguments at all.
        isTransactionFlow = arguments?.getBoolean("IS_BATCH_TRANSACTION_FLOW") ?: true

        _binding = FragmentEmptyComposeBinding.inflate(inflater, container, false)

        val view = binding.root
        val composeView = binding.composeView
        // Ties the composition to the fragment's view lifecycle, so the Compose UI is torn down
        // with the view and not with the fragment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {

            MaterialTheme {

                Surface {

                    val bods     = viewModel.bods.observeAsState()
                    val progress = viewModel.progressState.observeAsState()

                    // Saveable, so the flag keeps its value across recreation; it starts true so
                    // the first composition loads the details, and a retry click sets it back to
                    // true.
                    var isRetryRequired by rememberSaveable { mutableStateOf(true) }

                    PbdView(
                        batchOrderDetailsState = bods.value,
                        isProgress = progress.value!!,
                        onRetryClick = { isRetryRequired = true },
                        onBack = { composeView.findNavController().navigateUp() },
                        isTransactionView = isTransactionFlow,
                        onPrimaryButtonClick = {
                            viewModel.isApprovalFlow = true
                            PbdNavigationHelper.startAuthFlow(composeView.findNavController(),true,it)
                        },
                        onSecondaryButtonClick = {
                            viewModel.isApprovalFlow = false
                            PbdNavigationHelper.startAuthFlow(composeView.findNavController(),false,it)
                        })

                    // Runs during composition: a true flag triggers one fetch and is cleared at
                    // once, so later recompositions do not fetch again until the user retries.
                    if (isRetryRequired) {
                        viewModel.getBatchOrderDetails(batchOrderDetailsId)
                        isRetryRequired = false
                    }
                }
            }
        }

        // Assigned on every view creation, before any approval or rejection request can be sent
        // from this screen.
        super.approvalSuccessNavigationId = R.id.action_from_batchDetailsJourney_to_paymentApprovalSuccess

        // A reason-screen result hides the progress indicator, and a continuing result shows it,
        // so progress follows the authorisation steps opened from the buttons.
        setFragmentResultListener("PAYMENT_REASON_RESULT_KEY") { _, _ ->
            viewModel.progressState.postValue(false)
        }

        setFragmentResultListener("PAYMENT_CONTINUING") { _, _ ->
            viewModel.progressState.postValue(true)
        }

        // Only an explicit true from the PIN screen hides progress; null or false leave it
        // unchanged.
        userAbortedOnPinScreenListener.observe(viewLifecycleOwner) {
            if (it != null && it == true) {
                viewModel.progressState.postValue(false)
            }
        }

        // Approve and reject alerts both end in beginFlow; the direction is taken from
        // viewModel.isApprovalFlow, which the primary or secondary button sets before the auth
        // flow starts.
        viewModelShared.liveDataPaymentApproveBeneficiaryAlert.observe(viewLifecycleOwner) { comment ->
            beginFlow(comment)
        }

        viewModelShared.liveDataPaymentRejectBeneficiaryAlert.observe(viewLifecycleOwner) { comment ->
            beginFlow(comment)
        }

        // Mirrors the local progress state into the shared progress dialog, so every postValue
        // above also shows or hides that dialog.
        viewModel.progressState.observe(viewLifecycleOwner) {
            viewModelShared.progressDialog(it)
        }

        return view
    }

    /**
     * Sends the batch approval or rejection with the user's comment; with no internet connection
     * it returns without doing anything.
     */
    private fun beginFlow(comment: String) {
        if (DialogUtility.isInternetAvailable(requireContext())) {

            // The comment, payment type and auth type are set on the base fragment before the
            // request, so the base result handlers can read them.
            setComment(comment)
            paymentType = PaymentType.BATCH.constant
            // True gives APPROVED; false or null give REJECTED.
            paymentAuthType = if (viewModel.isApprovalFlow == true) { PaymentAuthType.APPROVED.name } else { PaymentAuthType.REJECTED.name }

            apiRequestClient.execute(
                ApiRequestBuilderPaymentsBatchApprovalRejection.get(
                    isApprovalFlow = viewModel.isApprovalFlow ?: true,
                    id = (viewModel.bods.value as BodsData).batchOrderDetails.id,
                    comment = comment
                ), object : ApiResponseInterface {

                    override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {

                        // The outcome is chosen by status code: 401 and 202 go to the approval
                        // handling, and any other success code, such as 200, falls to the error
                        // dialog.
                        when (apiResponse.responseCode) {
                            // 401 is processed the same way as an accepted response
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                // Both handled codes set the same parent destination before
                                // processPaymentApproval runs.
                                navigationParentId = R.id.fragmentPayments
                                processPaymentApproval(apiResponse)

                            }
                            HttpURLConnection.HTTP_ACCEPTED -> {
                                navigationParentId = R.id.fragmentPayments
                                processPaymentApproval(apiResponse)
                            }
                            else -> {
                                // The dialog's callback is empty, so the user stays on this
                                // screen, and progress is cleared so the dialog over it closes.
                                DialogUtility.dialogSomeThingWentWrong(requireContext()) {}
                                viewModel.progressState.postValue(false)
                            }
                        }
                    }

                    // Error responses also set the payments parent destination, then hand the
                    // response and its generic type to the base error handler.
                    override fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int) {
                        navigationParentId = R.id.fragmentPayments
                        processPaymentApprovalError(errorResponse, genericResponseType)
                    }
                }
            )
        }
    }
}
