/*
 * Opens the reject-reason screen from the batch details journey. It passes an approval flag and
 * the batch order id in the navigation bundle.
 */
package com.dalbenia.smartapprove.payments.view.batch.helpers

import android.os.Bundle
import androidx.navigation.NavController
import com.dalbenia.smartapprove.R

object PbdNavigationHelper {
    fun startAuthFlow(navController: NavController, isApprovalFlow: Boolean, batchOrderId: String) {
        val bundle = Bundle().apply {
            putBoolean("bundlePaymentIsForApproval", isApprovalFlow)
            putString("bundlePaymentBatchId", batchOrderId)
        }
        navController.navigate(R.id.action_from_batchDetailsJourney_to_paymentRejectReason, bundle)
    }
}
