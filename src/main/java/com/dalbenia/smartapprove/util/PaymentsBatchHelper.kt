/*
 * Turns a list of batch orders into the display values a batch RecyclerView adapter needs. setupRv
 * makes the view visible, derives one list per displayed field and hands them, with a click
 * handler, to PbRvAdapter.
 */
package com.dalbenia.smartapprove.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrder
import com.dalbenia.smartapprove.payments.utils.UtilsPayments
import com.dalbenia.smartapprove.payments.view.batch.helpers.PbHelper
import com.dalbenia.smartapprove.payments.view.batch.list_view.PbRvAdapter
import com.dalbenia.smartapprove.util.date.DateHelper

object PaymentsBatchHelper {

    fun setupRv(
        rvBatch: RecyclerView,
        batchOrders: List<BatchOrder>,
        onNavigateToDetails: ((BatchOrder) -> Unit)? = null
    ) {
        rvBatch.visibility = View.VISIBLE

        // Each derived list is mapped from batchOrders in order, so index i of every list
        // describes batchOrders[i].
        rvBatch.adapter = PbRvAdapter(
            batchOrders,
            batchOrders.map {
                // Converts the execution date from "yyyy-MM-dd" to the "MMM dd, yyyy" pattern.
                DateHelper
                    .getConvertedFormattedDate(
                        it.requestedExecutionDate,
                        "yyyy-MM-dd",
                        "MMM dd, yyyy"
                    ).toString()
            },
            batchOrders.map { it.status },
            batchOrders.map { PbHelper.isConfidential(it.type) },
            batchOrders.map { it.additions.customerBatchFileName },
            batchOrders.map { it.totalTransactionsCount },
            batchOrders.map { it.account.name },
            batchOrders.map { it.totalInstructedAmount.currencyCode },
            batchOrders.map { UtilsPayments.getUserReadableAmount(it.totalInstructedAmount.amount) }
        ) {
            // Clicks are ignored when no navigation callback was passed.
            onNavigateToDetails?.invoke(it)
        }
    }
}
