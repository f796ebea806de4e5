package com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.approval

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * Every field defaults to "", including createdAt, so a missing timestamp arrives empty rather
 * than null and needs checking before parsing.
 */
@DoNotObfuscate
data class Record(
    val approvalTypeId: String = "",
    val comment: String = "",
    val createdAt: String = "",
    val externalUserId: String = "",
    val id: String = "",
    val status: String = "",
    val userFullName: String = "",
    val userId: String = ""
)
