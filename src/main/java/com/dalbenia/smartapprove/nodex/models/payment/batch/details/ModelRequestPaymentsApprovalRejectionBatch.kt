/*
 * Carries a batch decision: a required status string and an optional comment, null by default.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.details

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelRequestPaymentsApprovalRejectionBatch(
    var approvalStatus: String,
    var comment: String? = null
)
