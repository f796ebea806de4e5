/*
 * Mutable holder for an approval challenge's scope, challenge type and acrValues, all nullable.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsApprovalChallengeData(
    var scope: String? = null,
    var challengeType: String? = null,
    var acrValues: String? = null
)
