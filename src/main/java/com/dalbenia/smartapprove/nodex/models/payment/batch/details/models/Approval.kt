package com.dalbenia.smartapprove.nodex.models.payment.batch.details.models

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.approval.Record

/**
 * Flags default to false and lists to empty, so missing data grants no approve, reject or
 * final-approver rights.
 */
@DoNotObfuscate
data class Approval(
    val canApprove: Boolean = false,
    val canReject: Boolean = false,
    val createdAt: String = "",
    val dataAccessItemId: String = "",
    val externalUserId: String = "",
    val finalApprover: Boolean = false,
    val function: String = "",
    val id: String = "",
    val itemId: String = "",
    val records: List<Record> = listOf(),
    val resource: String = "",
    val serviceAgreementId: String = "",
    val status: String = "",
    val userFullName: String = "",
    val userId: String = ""
)
