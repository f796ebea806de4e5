package com.dalbenia.smartapprove.nodex.models.payment.batch.list

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * totalBatchOrders is a separate count and isn't derived from batchOrders.size.
 */
@DoNotObfuscate
data class BatchOrderResponse(
    val batchOrders: List<BatchOrder> = emptyList(),
    val creditDebitMixedIndicator: String = "",
    val totalBatchOrders: Int = 0
)
