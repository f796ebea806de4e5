/*
 * Holds one policy item's approval count as nullable text rather than a number.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsApprovalDetailPolicyItems(
    var numberOfApprovals: String? = null
)
