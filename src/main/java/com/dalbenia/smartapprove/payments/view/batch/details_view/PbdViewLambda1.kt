/*
 * Renders PbdView with null state, both confidential flags true and every handler null.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view

import androidx.compose.runtime.Composable

@Composable
fun PbdViewLambda1() {
    // Null state and handlers leave their handling to PbdView.
    PbdView(
        state = null,
        isApprovedConfidential = true,
        onApproveClick = null,
        onRejectClick = null,
        isUpdatedConfidential = true,
        onRetryClick = null,
        onBackClick = null,
    )
}
