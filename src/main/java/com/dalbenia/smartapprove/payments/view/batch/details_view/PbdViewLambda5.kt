/*
 * Renders PbdView in the BodsRetry state with isApprovedConfidential false, isUpdatedConfidential
 * true and all four handlers null.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view

import androidx.compose.runtime.Composable
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BodsRetry

@Composable
fun PbdViewLambda5() {
    // Only isUpdatedConfidential differs from PbdViewLambda11.
    PbdView(
        state = BodsRetry,
        isApprovedConfidential = false,
        onApproveClick = null,
        onRejectClick = null,
        isUpdatedConfidential = true,
        onRetryClick = null,
        onBackClick = null,
    )
}
