/*
 * Pairs a comment with metadata text; both are required, with no defaults.
 */
package com.dalbenia.smartapprove.nodex.models.payment.detail

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class PaymentDetailApprovalComment(
    val comment: String,
    val metadata: String
)
