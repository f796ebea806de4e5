package com.dalbenia.smartapprove.payments.view.multiple.uiHelpers

import android.content.Context
import androidx.navigation.NavController
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsListHolder
import com.dalbenia.smartapprove.nodex.models.payment.multiple.PdMultiple
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog
import com.dalbenia.smartapprove.util.payments.approval_rejection_flow.PaymentsBundleHelper

/**
 * Helps with UI button operations for multiple payment detail.
 */
object PaymentMultipleButtonHelper {

    /**
     * @param context Context.
     * @param pdMultiple PdMultiple. Object holding payment details for multiple payments.
     * @param isApprovalFlow Boolean. Whether the payment action is approval or rejection.
     * @return String. Text for the approve all/ reject all button.
     */
    fun getText(context: Context, pdMultiple: PdMultiple, isApprovalFlow: Boolean): String {
        // Only the verb depends on the flow; the count suffix is added the same way for approval
        // and rejection.
        val buttonText = context.getString(
            if (isApprovalFlow) R.string.payment_multiple_approve_all
            else R.string.payment_multiple_reject_all
        )

        // The count in brackets is the size of pdMultiple.modelPayments, not multiplePaymentIds;
        // for 3 payments this gives "Approve all (3)" style text.
        return "$buttonText (${pdMultiple.modelPayments.size})"
    }

    /**
     * The positive button action of the alert dialog message.
     * @param navController Navigation controller to navigate from the multiple payment detail to the beneficiary alert or reject reason page.
     * @param modelPaymentsListHolder ModelPaymentListHolder. Holds the selected payments.
     * @param multiplePaymentIds ArrayList of strings. The list of payment ids to action.
     * @param isApprovalFlow Boolean. Whether it's approval or rejection flow.
     */
    fun onPositiveAction(
        navController: NavController,
        multiplePaymentIds: ArrayList<String>,
        isApprovalFlow: Boolean,
        modelPaymentsListHolder: ModelPaymentsListHolder
    ) {
        // The same bundle goes to either destination, so both pages receive the ids, the flow flag
        // and the holder.
        val arguments = PaymentsBundleHelper.getBundle(
            multiplePaymentIds,
            isApprovalFlow,
            modelPaymentsListHolder
        )
        /**
         * The Beneficiary Alert Page is only necessary in the approval flow with a non-empty payment list.
         */
        val isShowBeneficiaryAlert = isApprovalFlow && modelPaymentsListHolder.modelPaymentList.isNotEmpty()

        /**
         * If Beneficiary Alert Page is not necessary, go to the Reject Reason Page.
         */
        if(!isShowBeneficiaryAlert) {
            // A rejection, or an approval whose holder list is empty, lands here, so this page
            // must handle both flows from the bundle flag.
            navController.navigate(R.id.action_from_paymentDetailMultipleJourney_to_paymentRejectReason, arguments)
        } else{
            /**
             * Otherwise, go to Beneficiary Alert Page.
             */
            navController.navigate(R.id.action_from_paymentDetailMultipleJourney_to_beneficiaryAlert, arguments)
        }
    }

    /**
     * Function to show alert dialog message once the approve all or reject all button has been clicked.
     * @param context Context.
     * @param multiplePaymentIds ArrayList of strings. The list of payment ids to action.
     * @param isApprovalFlow Boolean. Whether it's approval or rejection flow.
     * @param onSetProgress Function to update the enabled/ disabled views' states via passing a boolean &
     * determine whether it's loading or not.
     * @param modelPaymentsListHolder ModelPaymentListHolder. Holds the selected payments.
     */
    fun onClick(
        context: Context,
        navController: NavController,
        multiplePaymentIds: ArrayList<String>,
        isApprovalFlow: Boolean,
        modelPaymentsListHolder: ModelPaymentsListHolder,
        onSetProgress: ((isLoading: Boolean) -> Unit)?
    ) {
        // Progress is set to true only inside the positive action; dismissing with the negative
        // button leaves the views' states unchanged.
        MCBSAAlertDialog().show(
            data = MCBSAAlertDialogData(
                context = context,
                title = if (isApprovalFlow) R.string.payment_multiple_approve_dialog_title
                else R.string.payment_multiple_reject_dialog_title,
                message = if (isApprovalFlow) R.string.payment_multiple_approve_dialog_body
                else R.string.payment_multiple_reject_dialog_body,
                positiveButtonText = if (isApprovalFlow) R.string.payment_multiple_approve_dialog_positive_button
                else R.string.payment_multiple_reject_dialog_positive_button,
                negativeButtonText = if (isApprovalFlow) R.string.payment_multiple_approve_dialog_negative_button
                else R.string.payment_multiple_reject_dialog_negative_button,
                positiveButtonListener = {
                    onSetProgress?.invoke(true)
                    onPositiveAction(
                        navController,
                        multiplePaymentIds,
                        isApprovalFlow,
                        modelPaymentsListHolder
                    )
                },
                positiveButtonMarginStartEnd = Pair(null, R.dimen.spacerSmall),
                negativeButtonMarginStartEnd = Pair(null, R.dimen.spacerSmall),
                isCancelable = true,
                buttonIsAllCaps = true
            )
        )

    }
}
