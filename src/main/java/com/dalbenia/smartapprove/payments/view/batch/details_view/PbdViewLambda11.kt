/*
 * Renders PbdView in the BodsRetry state with both confidential flags false and all four handlers
 * null.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view

import androidx.compose.runtime.Composable
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BodsRetry

@Composable
fun PbdViewLambda11() {
    // BodsRetry is used without arguments, as a single shared value.
    PbdView(
        state = BodsRetry,
        isApprovedConfidential = false,
        onApproveClick = null,
        onRejectClick = null,
        isUpdatedConfidential = false,
        onRetryClick = null,
        onBackClick = null,
    )
}
