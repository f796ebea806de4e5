/*
 * Wraps a list of batch orders; totalBatchOrders is stored separately, never computed from that
 * list.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.list

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class BatchOrderResponse(
    var batchOrders: List<BatchOrder> = emptyList(),
    var creditDebitMixedIndicator: String = "",
    var totalBatchOrders: Int = 0
)
