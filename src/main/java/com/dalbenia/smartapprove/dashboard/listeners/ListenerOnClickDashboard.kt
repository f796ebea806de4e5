/*
 * Declares one click callback that receives the nullable clicked view, its layout position and the
 * ModelPayments item.
 */
package com.dalbenia.smartapprove.dashboard.listeners

import android.view.View
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments

interface ListenerOnClickDashboard {
    fun onItemClickedDashboard(
        view: View?,
        layoutPosition: Int,
        data: ModelPayments
    )
}
