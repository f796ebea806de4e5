package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * Every field defaults to null, so absent JSON keys leave it null.
 */
@DoNotObfuscate
data class ModelPaymentsApprovalChallengeData(
    val scope: String? = null,
    val challengeType: String? = null,
    val acrValues: String? = null
)
