/*
 * Collects an optional approval comment or a required rejection comment for one or several
 * payments and passes it back to the previous screen. PaymentsBundleHelper unpacks the arguments
 * into the flow flags, the id list and the payment holder. Every view setup step reads these
 * values, so extraction has to run first in onViewCreated. Submit sends the comment through the
 * activity-scoped ViewModelShared, sets a fragment result and pops the back stack, while close
 * only sets its own result. The API callbacks turn a response code into either navigation to the
 * result screen or an error dialog, and both paths hide the shared progress dialog.
 */
package com.dalbenia.smartapprove.payments.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.base.BaseFragmentPager
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRejectReasonBinding
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsListHolder
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectReason
import com.dalbenia.smartapprove.util.DialogUtility
import com.dalbenia.smartapprove.util.components.comment.CommentHelper
import com.dalbenia.smartapprove.util.payments.approval_rejection_flow.PaymentsBundleHelper
import com.dalbenia.smartapprove.nodex.models.api.ApiGenericResponseCodes
import org.koin.android.ext.android.inject
import java.net.HttpURLConnection

/**
 * This screen is used for
 * - Adding an optional comment on payment approval proceed (approval screen click)
 * - Adding a mandatory comment for the "reason" of rejecting a payment.
 *
 * The [viewModelShared] is used for passing the data between screens as soon as "Approve" or "Reject"
 * is get clicked on this screen.
 */
class FragmentPaymentsRejectReason :
        BaseFragmentPager(R.layout.fragment_payments_reject_reason),
        ApiResponseInterface {

    /**
     * Assigned in onViewCreated; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentPaymentsRejectReasonBinding

    /**
     * Resolved lazily through Koin on first access; it is bound to the layout as vmData, and its
     * close and submit events are observed in observerEvents.
     */
    private val viewModel by inject<ViewModelPaymentRejectReason>()
    /**
     * Scoped to the hosting activity, so other fragments of the same activity can read the comment
     * passed to triggerPaymentAuthComment after this screen pops.
     */
    private val viewModelShared by activityViewModels<ViewModelShared>()

    /**
     * An empty list means a single payment; a non-empty list selects the multiple-item title and
     * shows the multiple-info views.
     */
    private val multiplePaymentIds = arrayListOf<String>()

    /**
     * Stays true until the arguments are extracted; it then drives the title, subtitle, optional
     * hint, button rule and the view model's approval flag.
     */
    private var isApprovalFlow = true

    /**
     * When true, submit reports the approval flag as true even in the rejection flow.
     */
    private var hasBeneficiaryAlert = false

    private var modelPaymentsListHolder = ModelPaymentsListHolder()

    //==============================================================================================
    // Screen Initialization
    //==============================================================================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaymentsRejectReasonBinding.bind(view)
        binding.vmData = viewModel

        PaymentsBundleHelper.extract(arguments) { multiplePaymentIds, isApprovalFlow, hasBeneficiaryAlert, modelPaymentsListHolder ->
            this.multiplePaymentIds.clear()
            // The list is cleared before the new ids are added, so a recreated view does not
            // duplicate them.
            this.multiplePaymentIds.addAll(multiplePaymentIds)
            this.isApprovalFlow = isApprovalFlow
            this.hasBeneficiaryAlert = hasBeneficiaryAlert
            this.modelPaymentsListHolder.apply {
                // The holder is cleared before being filled, so a view created again from the back
                // stack doesn't add the items twice.
                this.modelPaymentList.clear()
                this.modelPaymentList.addAll(modelPaymentsListHolder.modelPaymentList)
            }
        }

        //title depends on whether is approval flow + one or multiple items approved or rejected
        setTitle()

        //sub-title text depends on approval = optional, rejection=mandatory comment
        setSubTitle()

        //state of button depends on length of input text and validity of input
        setCommentHelper()
        // Runs after setCommentHelper because it reads the comment text from the holder. With the
        // default state of true, approval starts enabled and rejection starts disabled while the
        // comment is empty.
        setButtonState()

        //information with when selecting multiple items to approve or reject
        setMultipleInfoVisibility()

        initComponents()
        observerEvents()
    }

    //==============================================================================================
    // Setup Views
    //==============================================================================================

    private fun setTitle() {
        // For example, no ids in rejection gives text_reject_payment, and two ids in approval
        // gives text_approve_payment_multiple.
        val titleRes = if (multiplePaymentIds.isEmpty()) {
            if (isApprovalFlow) R.string.text_approve_payment else R.string.text_reject_payment
        } else {
            if (isApprovalFlow) R.string.text_approve_payment_multiple else R.string.text_reject_payment_multiple
        }

        binding.tvHeaderPaymentsRejectReason.text = requireContext().getString(titleRes)
    }

    private fun setSubTitle() {
        val subTitle = getString(if (isApprovalFlow) R.string.text_add_comment else R.string.text_add_comment_asterisk)
        binding.tvPaymentsRejectReasonLabel.text = subTitle
    }

    private fun setCommentHelper() {
        // Each validity change reported through onStateChanged goes to setButtonState. The
        // invalid-text message places the offending character between two string resources.
        CommentHelper.setup(
            commentHolderLayout = binding.commentComponentHolder,
            title = requireContext().getString(R.string.text_message),//hint same for approval and rejection
            titleOptional = if (isApprovalFlow) requireContext().getString(R.string.text_message2) else "",
            maxLength = requireContext().resources.getInteger(R.integer.paymentRejectReasonMaxLength),
            allowedChars = "0123456789qwertzuiopasdfghjklyxcvbnmQWERTZUIOPASDFGHJKLYXCVBNM '/-().,+",
            onInvalidText = { errorChar -> "${requireContext().getString(R.string.text_message3)} $errorChar ${requireContext().getString(R.string.text_message4)}" },
            onStateChanged = { state ->
                setButtonState(state)
            }
        )
    }

    /**
     * Traces: approval is always enabled, whatever the text or state. Rejection with empty text is
     * disabled. Rejection with "abc" and state false is disabled. Rejection with "abc" and state
     * true is enabled.
     */
    private fun setButtonState(state: Boolean = true) {
        if (isApprovalFlow) { setButtonValidState() } else {//Approval state is always valid state
            if (CommentHelper.getText(binding.commentComponentHolder).isEmpty()) {
                setButtonInvalidState()
            } else if (!state) {
                setButtonInvalidState()
            } else { setButtonValidState() }
        }
    }

    private fun setMultipleInfoVisibility() {
        val visibility = if (multiplePaymentIds.isEmpty()) View.GONE else View.VISIBLE
        binding.multipleInfoBg.visibility = visibility
        binding.multipleInfoIv.visibility = visibility
        binding.multipleInfoTv.visibility = visibility
        binding.multipleInfoPaddingView.visibility = visibility
    }

    private fun setButtonInvalidState() {
        binding.tvPaymentsRejectReasonSubmit.apply {
            isEnabled = false
            // The background is swapped together with isEnabled, so the button's look matches its
            // clickability.
            background = ContextCompat.getDrawable(requireContext(), R.drawable.mcb_button_disabled_redesign)
        }
    }

    private fun setButtonValidState() {
        binding.tvPaymentsRejectReasonSubmit.apply {
            isEnabled = true
            background = ContextCompat.getDrawable(requireContext(), R.drawable.mcb_button_enabled_black)
        }
    }

    private fun initComponents() {
        // This view-model copy of the flow flag, not isApprovalFlow, is what submit and the
        // result-screen directions read later.
        viewModel.observerIsForApproval.set(isApprovalFlow)
    }

    private fun observerEvents() {
        // Close pressed
        viewModel.liveEventClose.observe(viewLifecycleOwner) { isEvent ->
            if (!isEvent) return@observe
            // The close result uses its own key with true, separate from the submit key, so a
            // listener can tell cancel from continue.
            setFragmentResult("PAYMENT_REASON_RESULT_KEY", bundleOf("PAYMENT_REASON_RESULT_KEY" to true))
            findNavController().popBackStack()
        }

        // Approve / Reject comment submitted
        viewModel.liveEventSubmit.observe(viewLifecycleOwner) { onClick ->
            if (!onClick) return@observe

            // With no internet, or with a null context, the submit is dropped silently: no result
            // is set and the screen stays open.
            if (context?.let { DialogUtility.isInternetAvailable(it) } != true) return@observe
            // The approval argument is hasBeneficiaryAlert OR the view-model flag; for example, a
            // rejection with a beneficiary alert still passes true.
            viewModelShared.triggerPaymentAuthComment(CommentHelper.getText(binding.commentComponentHolder), hasBeneficiaryAlert || viewModel.observerIsForApproval.get())
            // The result is set before popping, so it is in place when this fragment leaves the
            // back stack.
            setFragmentResult("PAYMENT_CONTINUING", bundleOf("PAYMENT_CONTINUING" to true))
            findNavController().popBackStack() }
    }

    //==============================================================================================
    // Api Callbacks
    //==============================================================================================

    override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
        when (requestType) {
            // Only request type 2 is handled; any other request type is ignored.
            2 -> processPaymentApproval(apiResponse)
        }
    }

    override fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int) {
        when (requestType) {
            // Errors for the same request type go through the same code routing as successes, but
            // they carry the generic response type.
            2 -> processPaymentApprovalError(errorResponse, genericResponseType)
        }
    }

    private fun processPaymentApproval(apiResponse: Response) {
        processResponseCodes(apiResponse)
    }

    private fun processPaymentApprovalError(errorResponse: Response, genericResponseType: Int) {
        processResponseCodes(errorResponse, genericResponseType)
    }

    /**
     * The success path passes a generic type of 0. Traces: 202 navigates to the result screen; 401
     * with a session timeout hides progress without a dialog; 401 otherwise is treated as in-band
     * signing; other codes such as 500 show the error dialog.
     */
    private fun processResponseCodes(response: Response, genericResponseType: Int = 0) {
        when (response.responseCode) {
            HttpURLConnection.HTTP_ACCEPTED -> { onPaymentApprovalReceived() }
            // A 401 counts as success (in-band signing) unless genericResponseType is a session
            // timeout, in which case it goes to the error path, which then shows no dialog.
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                if (genericResponseType == ApiGenericResponseCodes.SESSION_TIMEOUT) {
                    onPaymentApprovalError(genericResponseType)
                } else {
                    onPaymentApprovalInBandSigning()
                }
            }
            else -> { onPaymentApprovalError(genericResponseType) }
        }
    }

    //==============================================================================================
    // Response Api
    //==============================================================================================

    private fun onPaymentApprovalReceived() {
        // Accepted and in-band signing responses both end in the same navigation to the result
        // screen.
        processPaymentRejectionSuccess()
    }

    private fun onPaymentApprovalInBandSigning() {
        processPaymentRejectionSuccess()
    }

    private fun onPaymentApprovalError(genericResponseType: Int = 0) {
        // Progress is hidden first, so the dialog does not appear over a loading indicator, and a
        // session timeout still clears it.
        viewModelShared.progressDialog(false)
        // Show the error dialog unless the generic response type is a session timeout
        if (genericResponseType != ApiGenericResponseCodes.SESSION_TIMEOUT)
            context?.let { DialogUtility.dialogSomeThingWentWrong(it) { } }
    }

    //==============================================================================================
    // Logic
    //==============================================================================================

    private fun processPaymentRejectionSuccess() {
        // hide loading
        viewModelShared.progressDialog(false)

        // navigate to Result screen
        val directions = FragmentPaymentsRejectReasonDirections.actionPaymentRejectReasonToPaymentRejectSuccess(
            CommentHelper.getText(binding.commentComponentHolder),
            viewModel.observerIsForApproval.get()
        )

        // The directions carry the comment text and the view-model approval flag, without the
        // beneficiary-alert adjustment used at submit.
        findNavController().navigate(directions)
    }

}
