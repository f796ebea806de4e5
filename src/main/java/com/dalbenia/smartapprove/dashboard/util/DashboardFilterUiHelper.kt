package com.dalbenia.smartapprove.dashboard.util

import android.view.View

// Stateless helper that computes the filter button visibility on the
// dashboard. The visibility is only updated when the flow and the selected
// tab agree, and the button is shown when there are filtered payments.
object DashboardFilterUiHelper {

    /**
     * A negative size hides the button just as zero does.
     */
    fun setVisibility(
        isSingleTransactionFlow: Boolean,
        isFirstTabSelected: Boolean,
        size: Int,
        view: View
    ) {
        // Leave the view untouched in the single-transaction flow on a non-first
        // tab, or in the other flow on the first tab.
        if ((isSingleTransactionFlow && !isFirstTabSelected) ||
            (!isSingleTransactionFlow && isFirstTabSelected)) return
        // Shown only when at least one filtered payment exists, otherwise GONE so it takes no
        // layout space.
        view.visibility = if (size > 0) View.VISIBLE else View.GONE
    }
}
