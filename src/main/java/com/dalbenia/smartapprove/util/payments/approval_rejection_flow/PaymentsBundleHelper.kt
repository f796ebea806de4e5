/*
 * Packs the state of a payment approval or rejection flow into a Bundle and unpacks it again under
 * shared private keys. getBundle stores the selected payment IDs, the approval flag, whether the
 * holder has any payments, and the holder itself as Gson JSON. extract reads these back and passes
 * them to a callback.
 */
package com.dalbenia.smartapprove.util.payments.approval_rejection_flow

import android.os.Bundle
import com.google.gson.Gson
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsListHolder

object PaymentsBundleHelper {

    private const val BUNDLE_MULTIPLE_PAYMENT_IDS = "bundleMultiplePaymentIds"
    private const val BUNDLE_MULTIPLE_PAYMENT_BENEFICIARY_ALERTS = "bundleMultiplePaymentBeneficiaryAlerts"
    private const val BUNDLE_PAYMENT_IS_FOR_APPROVAL = "bundlePaymentIsForApproval"
    private const val BUNDLE_PAYMENT_HAS_BENEFICIARY_ALERT = "bundlePaymentHasBeneficiaryAlert"

    fun getBundle(
        multiplePaymentIds: ArrayList<String>,
        isApprovalFlow: Boolean,
        modelPaymentsListHolder: ModelPaymentsListHolder
    ): Bundle {
        return Bundle().apply {
            putStringArrayList(BUNDLE_MULTIPLE_PAYMENT_IDS, multiplePaymentIds)
            putBoolean(BUNDLE_PAYMENT_IS_FOR_APPROVAL, isApprovalFlow)
            // The alert flag is derived here rather than passed in, and is true exactly when the
            // holder's list is non-empty.
            putBoolean(BUNDLE_PAYMENT_HAS_BENEFICIARY_ALERT, modelPaymentsListHolder.modelPaymentList.isNotEmpty())
            putString(BUNDLE_MULTIPLE_PAYMENT_BENEFICIARY_ALERTS, Gson().toJson(modelPaymentsListHolder, ModelPaymentsListHolder::class.java))
        }
    }

    fun extract(bundle: Bundle?, onResponse: ((
        multiplePayments: ArrayList<String>,
        isForApprovalFlow: Boolean,
        shouldShowPaymentBeneficiaryAlertScreen: Boolean,
        paymentBeneficiaryAlertList: ModelPaymentsListHolder
    ) -> Unit)?) {
        var multiplePayments = arrayListOf<String>()
        // The callback receives these defaults when the bundle is null. On a non-null bundle, a
        // missing key reads the boolean as false.
        var isForApprovalFlow = true
        var shouldShowPaymentBeneficiaryAlertScreen = false
        var paymentBeneficiaryAlertList = ModelPaymentsListHolder()

        bundle?.apply {
            getStringArrayList(BUNDLE_MULTIPLE_PAYMENT_IDS)?.let { multiplePayments.addAll(it) }
            isForApprovalFlow = getBoolean(BUNDLE_PAYMENT_IS_FOR_APPROVAL)
            shouldShowPaymentBeneficiaryAlertScreen = getBoolean(BUNDLE_PAYMENT_HAS_BENEFICIARY_ALERT)

            getString(BUNDLE_MULTIPLE_PAYMENT_BENEFICIARY_ALERTS)?.apply {
                val modelPaymentListHolderParam = Gson().fromJson(this, ModelPaymentsListHolder::class.java)
                // Entries are appended into a fresh holder rather than using the parsed one
                // directly.
                paymentBeneficiaryAlertList.modelPaymentList.addAll(modelPaymentListHolderParam.modelPaymentList)
            }
        }

        // The callback runs even for a null bundle, and a null callback makes the call do nothing.
        onResponse?.invoke(multiplePayments, isForApprovalFlow, shouldShowPaymentBeneficiaryAlertScreen, paymentBeneficiaryAlertList)
    }
}
