/*
 * Shows one payment's detail, loaded by the id passed in navigation arguments, and lets the user
 * approve or reject it. On view creation it binds the injected view model, wires observers and
 * listeners, then asks apiRequestClient for the detail with itself as the callback. Responses come
 * back to onApiResponseSuccess and onApiResponseError, where request type 1 is the detail load and
 * 2 is the approval call. The Approve and Reject buttons raise view-model events that open a
 * confirmation dialog; confirming navigates to a beneficiary-alert or reason screen, whose results
 * return through shared live data and start the payment authorisation. The view model's
 * observerApproveRejectEnable flag is the one switch that every step flips to enable or disable
 * both buttons.
 */
package com.dalbenia.smartapprove.payments.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.dashboard.util.PaymentStatusUiHelper
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailBinding
import com.dalbenia.smartapprove.nodex.apis.payments.ApiRequestBuilderPaymentsDetail
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetail
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentAuthType
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentType
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.payments.utils.UtilsPayments
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentDetail
import com.dalbenia.smartapprove.util.DialogUtility
import com.dalbenia.smartapprove.util.ObservableHelper
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog
import com.dalbenia.smartapprove.util.payments.PaymentResponseHelper
import org.koin.android.ext.android.inject
import java.net.HttpURLConnection

/**
 * Implements ApiResponseInterface so it can pass itself to apiRequestClient and to
 * beginPaymentAuth and receive every result in the two callbacks below.
 */
class FragmentPaymentDetail: FragmentBasePaymentAuthorise(R.layout.fragment_payments_detail), ApiResponseInterface {

  /**
   * Koin-injected; the layout binds to it through vmData, so its observables drive both the XML
   * and the listeners registered here.
   */
  private val viewModelDetail by inject<ViewModelPaymentDetail>()
  private val args: FragmentPaymentDetailArgs by navArgs()
  /**
   * Kept so onDestroyView can dismiss a confirmation dialog that is still open when the view goes
   * away.
   */
  private var alertConfirmation: AlertDialog? = null
  /**
   * Assigned in onViewCreated; any method reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: FragmentPaymentsDetailBinding

  /*********** LIFECYCLE ***********/
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentPaymentsDetailBinding.bind(view)
    binding.vmData = viewModelDetail
    // The argument arrives as a string, and toBoolean is true only for "true" in any letter case,
    // so any other value hides the action buttons. It must be set before hideOrShowButtons runs in
    // setListeners and getPaymentDetail, because both read it.
    viewModelDetail.observerIsForPayments.set(args.argumentDetailIsForPayments.toBoolean())

    initComponents()
    observerEvents()
    setListeners()
    // Runs last so the observers and the retry listener already exist when the request starts or
    // the retry state is set.
    getPaymentDetail()

    viewModelDetail.progressBarVisibility.observe(viewLifecycleOwner) {
      viewModelShared.progressDialog(it)
      // Comments are checked only once loading ends, when the payment record has been filled in.
      if (!it) {
        val comments = viewModelDetail.observerPayment.get()
          ?.approvalDetails
          ?.records

        // Null records count as no comments, so the label and the list are hidden.
        val hasComments = comments != null && ModelPaymentsApprovalDetail.areCommentsPresent(comments)

        val visibility = if (hasComments) View.VISIBLE else View.GONE

        binding.tvPaymentsDetailReasonRejectionLabel.visibility = visibility
        binding.rvPaymentsDetailApprovalCommentsLog.visibility = visibility
      }
    }
    val observable = viewModelDetail.observerPayment
    observable.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        updateViews(observable.get())
      }
    })
    // The callback fires only on later changes, so a payment already held by the view model is
    // drawn here straight away.
    updateViews(mp = viewModelDetail.observerPayment.get())

    // handle rejection reason event
    setFragmentResultListener("PAYMENT_REASON_RESULT_KEY") { _, _ ->
      viewModelDetail.observerApproveRejectEnable.set(true)
    }
    // The comment screen's Submit result is taken here, or it would wait in the tab's fragment
    // manager and disable the next multiple or batch approval that listens for it.
    setFragmentResultListener("PAYMENT_CONTINUING") { _, _ -> }
    // Stays hidden until updateLabel finds a non-empty status.
    binding.layoutPaymentsDetailStatus.root.visibility = View.GONE
  }

  private fun updateViews(mp: ModelPayments?) {
    with(binding.layoutPaymentsAttribute) {
      // Shown only for a standing order with a non-empty mode of payment; a standing order whose
      // mode is "" keeps the row hidden.
      constraintPaymentsDetailStatus.visibility = if ((mp != null) && mp.isStandingOrder && mp.modeOfPayment.isNotEmpty()) {
        View.VISIBLE
      } else View.GONE
      attributeTextView.text = mp?.modeOfPayment
    }

    if (mp != null) {
      UtilsPayments.setupDetailFromToLayout(
        fragmentPaymentsDetailFromToBinding = binding.layoutPaymentDetailFrom,
        label = getString(R.string.text_from),
        counterPartyName = mp.originator?.name,
        counterPartyAccount = mp.originatorAccount?.identification?.identification
      )

      val transactionInformation = mp.transferTransactionInformation
      val additions = mp.additions
      // A non-empty card number replaces both the counterparty name and account in the To block,
      // with the name slot showing the card-number label.
      val creditCardNo = additions?.creditCardNo

      UtilsPayments.setupDetailFromToLayout(
        fragmentPaymentsDetailFromToBinding = binding.layoutPaymentDetailTo,
        label = getString(R.string.text_to),
        counterPartyName = if (creditCardNo.isNullOrEmpty()) {
          transactionInformation?.counterparty?.name
        } else {
          requireContext().getString(R.string.card_number)
        },
        counterPartyAccount = if (creditCardNo.isNullOrEmpty()) {
          transactionInformation?.counterpartyAccount?.identification?.identification
        } else {
          creditCardNo
        }
      )
    }
  }

  private fun initComponents() {
    // Inherited field, set before any approval can start, giving this screen's destination for a
    // successful approval.
    approvalSuccessNavigationId = R.id.action_paymentsDetailJourney_to_paymentApprovalSuccess
    with(binding.layoutPaymentsRetry) {
      /* Titles */
      textView.text = requireContext().getString(R.string.payment_retry_title)
      subTextView.text = requireContext().getString(R.string.payment_retry_sub_title)
      actionTextView.text = requireContext().getString(R.string.payment_retry_action)
    }
  }

  private fun observerEvents() {
    viewModelDetail.liveEventApprove
      .observe(viewLifecycleOwner) {
        // Events carrying false are ignored, so only true values open a dialog.
        if (it) showApprovalConfirmationDialog()
      }
    viewModelDetail.liveEventReject
      .observe(viewLifecycleOwner) {
        if (it) showRejectConfirmationDialog()
      }
    viewModelDetail.liveEventViewHide
      .observe(viewLifecycleOwner) {
        if (it) {
          // Each true event flips the details flag, so two events return it to its starting value.
          val newValue = !viewModelDetail.observerViewDetails.get()
          viewModelDetail.observerViewDetails.set(newValue)
        }
      }
    viewModelShared.liveDataPaymentApproveBeneficiaryAlert
      .observe(viewLifecycleOwner) {
        // set payment and auth type
        paymentType = PaymentType.SINGLE.constant
        paymentAuthType = PaymentAuthType.APPROVED.name
        beginPaymentAuth(
          paymentId = args.argumentPaymentId,
          comment = it,
          apiResponseInterface = this,
          isForApproval = true
        )
      }
    viewModelShared.liveDataPaymentRejectBeneficiaryAlert
      .observe(viewLifecycleOwner) {
        // set payment and auth type
        paymentType = PaymentType.SINGLE.constant
        paymentAuthType = PaymentAuthType.REJECTED.name
        beginPaymentAuth(
          paymentId = args.argumentPaymentId,
          comment = it,
          apiResponseInterface = this,
          isForApproval = false
        )
      }
    /* Enable / Disable Approve / Reject Buttons */
    ObservableHelper
      .addOnPropertyChangedListener(
        observable = viewModelDetail.observerApproveRejectEnable
      ) {
        // Reads the flag's current value, so the buttons always match the latest state whichever
        // code set it.
        setButtonEnabledOrDisabled(viewModelDetail.observerApproveRejectEnable.get())
      }
    userAbortedOnPinScreenListener.observe(viewLifecycleOwner) {
      // Only an explicit true re-enables; null and false leave the buttons as they are.
      if (it == true) viewModelDetail.observerApproveRejectEnable.set(true)
    }
  }

  // Setup Listeners
  private fun setListeners() {
    val viewModel = viewModelDetail

    // Back
    binding.imgPaymentDetailBack
      .setOnClickListener {
        findNavController()
          .popBackStack()
      }
    binding.layoutPaymentsRetry.parentLayout.also {
      val retryVisibility = viewModel.observerRetryVisibility
      ObservableHelper
        .addOnPropertyChangedListener(retryVisibility) {
          it.visibility = if (retryVisibility.get() && viewModel.observerShowData.get()) {
            View.GONE
          } else {
            View.VISIBLE
          }
        }
      // The non-null assertion throws if the retry layout has no view with this id; tapping it
      // reloads the detail.
      it.findViewById<View>(R.id.action_text_view)!!
        .setOnClickListener {
          getPaymentDetail()
        }
    }

    binding.hideOrShowButtons()

    // When showData changes, the To field and status label are redrawn; execution date changes
    // redraw only the due row.
    ObservableHelper
      .observe(viewModel.observerShowData) {
        updateToField()
        updateLabel()
      }
    ObservableHelper
      .observe(viewModelDetail.observerExecutionDate) {
        updateDue()
      }
  }

  /**
   * Redraws the To text from the payment held in the view model.
   */
  private fun updateToField() {
    // A null name becomes an empty string, so the field is hidden when there is no card number
    // and no counterparty name.
    val paymentTo = viewModelDetail.observerPayment.get()
      ?.transferTransactionInformation
      ?.counterparty
      ?.name
      .orEmpty()
    val creditCardNo = viewModelDetail.observerPayment.get()
      ?.additions
      ?.creditCardNo
    binding.tvPaymentsDetailTo.also {
      // The card number wins when present, so with card "1234" and counterparty "X" the field
      // shows "1234".
      it.text = if (creditCardNo.isNullOrEmpty()) paymentTo else creditCardNo
      it.visibility = if (it.length() > 0) View.VISIBLE else View.GONE
    }
  }

  private fun updateLabel() {
    // Status
    with(binding.layoutPaymentsDetailStatus) {
      /* UI Helper handles everything */
      PaymentStatusUiHelper.setup(
        binding = this,
        status = viewModelDetail.observerPayment.get()?.status ?: "",
        colorCode = viewModelDetail.observerPayment.get()
          ?.paymentStatusColourCode ?: ""
      )
      // Checked after setup, which gets "" for a null status; a null or empty status leaves the
      // row hidden.
      root.visibility = if (viewModelDetail.observerPayment.get()?.status.isNullOrEmpty()) {
        View.GONE
      } else View.VISIBLE
    }
  }

  private fun updateDue() {
    binding.tvPaymentsDetailDueDate.also {
      // A null date becomes an empty string, so the row is then hidden.
      val executionDate = viewModelDetail.observerExecutionDate.get().orEmpty()
      // Builds "<label>: <date>"; the text is set even when the row is then hidden.
      it.text = "${requireContext().getString(R.string.text_execution_date)}: ${executionDate}"
      it.visibility = if (executionDate.isNotEmpty()) View.VISIBLE else View.GONE
    }
  }

  /**
   * The observers fire only on changes, so the three rows are redrawn here on every resume from
   * whatever the view model holds.
   */
  override fun onResume() {
    super.onResume()

    updateToField()
    updateLabel()
    updateDue()
  }

  // Load Detail
  private fun getPaymentDetail() {
    /* UI SETUP */
    binding.tvPaymentsDetailApprove.also {
      it.isEnabled = true
      it.setBackgroundResource(R.drawable.mcb_button_enabled_red)
      it.visibility = View.GONE
      it.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }
    binding.tvPaymentsDetailReject.also {
      it.isEnabled = true
      it.setBackgroundResource(R.drawable.mcb_button_enabled_outline)
      it.visibility = View.GONE
      it.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }
    binding.viewPaymentDetailApproveRejectDivider.visibility = View.GONE

    viewModelDetail.observerRetryVisibility.set(false)
    binding.layoutPaymentsRetry.parentLayout.visibility = View.GONE

    // A payment that already has an id skips the request and only sets button visibility.
    val id = viewModelDetail.observerPayment.get()?.id
    if (id.isNullOrEmpty()) {
      // A missing context counts as no connection.
      val hasInternet = context?.let { DialogUtility.isInternetAvailable(it) } == true
      if (hasInternet) {
        viewModelShared.progressDialog(true)
        // A null argumentPaymentId is sent as ""; the reply comes back as request type 1.
        apiRequestClient.execute(
          ApiRequestBuilderPaymentsDetail.getRequestPaymentsDetail(paymentId = args.argumentPaymentId ?: ""),
          this
        )
        viewModelDetail.observerRetryVisibility.set(false)
        // Returning skips hideOrShowButtons here; both response callbacks call it instead.
        return
      } else {
        viewModelDetail.observerRetryVisibility.set(true)
        // no connection, show retry
        showRetry()
      }
    }
    /* Approve / Reject Buttons Visibility */
    binding.hideOrShowButtons()
  }

  // Confirm Approval Button
  private fun showApprovalConfirmationDialog() {
    // Both buttons stay disabled while the dialog is open; Cancel re-enables them, while Approve
    // leaves them disabled for the next screen.
    viewModelDetail.observerApproveRejectEnable.set(false)
    alertConfirmation = MCBSAAlertDialog()
      .show(
        data = MCBSAAlertDialogData(
          context = requireContext(),
          title = R.string.text_approve_payment_question,
          message = R.string.text_approve_payment_confirmation,
          positiveButtonText = R.string.text_approve,
          negativeButtonText = R.string.text_cancel,
          positiveButtonListener = { dialog ->
            dismissApprovalRejectionConfirmationDialog(mDialog = dialog, shouldButtonBeEnabled = false)

            val payment = viewModelDetail.observerPayment.get()
            if (payment != null && payment.hasBeneficiaryAlert()) {
              val bundle = Bundle().apply {
                putString("bundlePaymentId", args.argumentPaymentId ?: "")
                putBoolean("bundlePaymentIsForApproval", true)
                putBoolean("bundlePaymentHasBeneficiaryAlert", true)
              }
              findNavController()
                .navigate(R.id.action_paymentsDetailJourney_to_beneficiaryAlert, bundle)
            } else beginPaymentApprovalRejection(isForApproval = true)
          },
          negativeButtonListener = { dialog ->
            dismissApprovalRejectionConfirmationDialog(mDialog = dialog)
          },
          isCancelable = true
        )
      )
  }

  /**
   * Sets the shared enable flag before dismissing, so the buttons update even though the dialog
   * closes.
   */
  private fun dismissApprovalRejectionConfirmationDialog(mDialog: Dialog, shouldButtonBeEnabled: Boolean = true) {
    viewModelDetail.observerApproveRejectEnable.set(shouldButtonBeEnabled)
    mDialog.dismiss()
  }

  // Confirm Rejection Button
  private fun showRejectConfirmationDialog() {
    viewModelDetail.observerApproveRejectEnable.set(false)
    alertConfirmation = MCBSAAlertDialog()
      .show(
        data = MCBSAAlertDialogData(
          context = requireContext(),
          title = R.string.text_reject_payment_question,
          message = R.string.text_reject_payment_confirmation,
          positiveButtonText = R.string.text_reject,
          negativeButtonText = R.string.text_not_now,
          positiveButtonListener = { dialog ->
            dismissApprovalRejectionConfirmationDialog(mDialog = dialog, shouldButtonBeEnabled = false)
            beginPaymentApprovalRejection()
          },
          negativeButtonListener = { dialog ->
            dismissApprovalRejectionConfirmationDialog(mDialog = dialog)
          },
          isCancelable = true
        )
      )
  }

  /**
   * The default of false means rejection; only the approval dialog passes true.
   */
  private fun beginPaymentApprovalRejection(isForApproval: Boolean = false) {
    val bundle = Bundle().apply {
      putString("bundlePaymentId", args.argumentPaymentId ?: "")
      putBoolean("bundlePaymentIsForApproval", isForApproval)
    }
    findNavController()
      .navigate(R.id.action_paymentsDetailJourney_to_paymentRejectReason, bundle)
  }

  override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
    // Visibility is reapplied for every reply, since the detail request path returned before doing
    // it.
    binding.hideOrShowButtons()
    when(requestType) {
      1 -> {
        processPaymentDetail(response = apiResponse)
      }
      2 -> {
        when(apiResponse.responseCode) {
          // Both 202 and 401 are handed to processPaymentApproval; every other code, 504 included,
          // shows the retry state.
          HttpURLConnection.HTTP_ACCEPTED, HttpURLConnection.HTTP_UNAUTHORIZED -> {
            // The inherited parent id is set before processing, for each approval reply that is
            // handled.
            navigationParentId = R.id.fragmentPayments // PARENT NAVIGATION ID
            processPaymentApproval(
              apiResponse = apiResponse
            )
          }
          HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
            showRetry()
          }
          else -> {
            showRetry()
          }
        }
      }
    }
  }

  override fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int) {
    binding.hideOrShowButtons()
    when(requestType) {
      1 -> {
        processPaymentDetailError()
      }
      2 -> {
        navigationParentId = R.id.fragmentPayments // PARENT NAVIGATION ID
        processPaymentApprovalError(errorResponse = errorResponse, genericResponseType = genericResponseType)
      }
    }
  }

  // Process Payment Detail Response
  private fun processPaymentDetail(response: Response) {
    // Parses the raw JSON with Gson, transforms it with the helper, then gives the result to the
    // view model.
    viewModelDetail.processPaymentDetailResponse(
      payment = PaymentResponseHelper.getTransformedModelPayment(
        context = requireContext(),
        modelPayments = Gson().fromJson(response.stringResponse, ModelPayments::class.java)
      )
    )
  }

  // Process Payment Detail Error Response
  private fun processPaymentDetailError() {
    // Only hides the progress and sets the retry flag; unlike showRetry it neither clears showData
    // nor disables the buttons.
    viewModelShared.progressDialog(false)
    viewModelDetail.observerRetryVisibility.set(true)
  }

  /**
   * Puts the screen into its retry state: hides progress, clears showData, sets the retry flag and
   * disables both buttons.
   */
  private fun showRetry() {
    viewModelShared.progressDialog(false)
    viewModelDetail.also {
      it.observerShowData.set(false)
      it.observerRetryVisibility.set(true)
    }
    binding.tvPaymentsDetailApprove.also {
      it.isEnabled = false
      it.setBackgroundResource(R.drawable.mcb_button_disabled_redesign)
      it.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_resend_disabled))
    }
    binding.tvPaymentsDetailReject.also {
      it.isEnabled = false
      it.setBackgroundResource(R.drawable.mcb_button_disabled_redesign)
      it.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_resend_disabled))
    }
  }

  /**
   * Both buttons always move together, either enabled in red and outline styles or both greyed
   * out.
   */
  private fun setButtonEnabledOrDisabled(isButtonEnable: Boolean) {
    if (isButtonEnable) {
      binding.tvPaymentsDetailApprove.also {
        it.isEnabled = true
        it.setBackgroundResource(R.drawable.mcb_button_enabled_red)
        it.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
      }
      binding.tvPaymentsDetailReject.also {
        it.isEnabled = true
        it.setBackgroundResource(R.drawable.mcb_button_enabled_outline)
        it.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
      }
    } else {
      binding.tvPaymentsDetailApprove.also {
        it.isEnabled = false
        it.setBackgroundResource(R.drawable.mcb_button_disabled_redesign)
        it.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_resend_disabled))
      }
      binding.tvPaymentsDetailReject.also {
        it.isEnabled = false
        it.setBackgroundResource(R.drawable.mcb_button_disabled_redesign)
        it.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_resend_disabled))
      }
    }
  }

  /**
   * Written as a binding extension so it can be called on binding; the divider and both buttons
   * follow observerIsForPayments alone.
   */
  private fun FragmentPaymentsDetailBinding.hideOrShowButtons() {
    val visibility = if (viewModelDetail.observerIsForPayments.get()) {
      View.VISIBLE
    } else View.GONE
    /* Approve / Reject Buttons Visibility */
    viewPaymentDetailApproveRejectDivider.visibility = visibility
    tvPaymentsDetailApprove.visibility = visibility
    tvPaymentsDetailReject.visibility = visibility
  }

  override fun onDestroyView() {
    // The dialog is dismissed before the view is destroyed, while its window still exists.
    alertConfirmation?.dismiss()
    super.onDestroyView()
  }
}
