/*
 * Wraps the approval challenge list, which defaults to empty rather than null, so callers can
 * iterate over it without a null check.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsApprovalChallenge(
    var challenges: List<ModelPaymentsApprovalChallengeData> = emptyList()
)
