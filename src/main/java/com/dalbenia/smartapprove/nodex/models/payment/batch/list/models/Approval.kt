package com.dalbenia.smartapprove.nodex.models.payment.batch.list.models

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.approval.Record

/**
 * Booleans default to false, so a missing canApprove, canReject or finalApprover reads as not
 * allowed. Records default to an empty list, never null.
 */
@DoNotObfuscate
data class Approval(
    val canApprove: Boolean = false,
    val canReject: Boolean = false,
    val createdAt: String = "",
    val dataAccessItemId: String = "",
    val finalApprover: Boolean = false,
    val function: String = "",
    val id: String = "",
    val itemId: String = "",
    val records: List<Record> = listOf(),
    val resource: String = "",
    val serviceAgreementId: String = "",
    val status: String = "",
    val userId: String = ""
)
