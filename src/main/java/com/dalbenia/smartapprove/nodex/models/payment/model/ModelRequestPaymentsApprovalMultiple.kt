/*
 * Adds a nullable list of order id strings to the single model, so one status and comment are
 * shared by the whole list.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate
import java.util.ArrayList

@DoNotObfuscate
data class ModelRequestPaymentsApprovalMultiple(
    var approvalStatus: String,
    var comment: String? = null,
    var paymentOrderIds: ArrayList<String>? = null
)
