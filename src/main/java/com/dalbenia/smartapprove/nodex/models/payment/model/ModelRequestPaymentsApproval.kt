/*
 * Holds a status string and a nullable comment that defaults to null, both mutable.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelRequestPaymentsApproval(
    var approvalStatus: String,
    var comment: String? = null
)
