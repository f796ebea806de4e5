/*
 * Wraps the optional list of policy items on an approval detail.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsApprovalDetailPolicy(
    var items: List<ModelPaymentsApprovalDetailPolicyItems>? = null
)
