/*
 * Renders PbdView with null state, isApprovedConfidential true, isUpdatedConfidential false and no
 * handlers.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view

import androidx.compose.runtime.Composable

@Composable
fun PbdViewLambda10() {
    // Only isUpdatedConfidential differs from PbdViewLambda1.
    PbdView(
        state = null,
        isApprovedConfidential = true,
        onApproveClick = null,
        onRejectClick = null,
        isUpdatedConfidential = false,
        onRetryClick = null,
        onBackClick = null,
    )
}
