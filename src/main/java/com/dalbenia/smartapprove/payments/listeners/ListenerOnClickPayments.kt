/*
 * Reports a click on a payment row with its view, position and payment data.
 */
package com.dalbenia.smartapprove.payments.listeners

import android.view.View
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments

interface ListenerOnClickPayments {
    fun onItemClicked(view: View, layoutPosition: Int, data: ModelPayments)

}
