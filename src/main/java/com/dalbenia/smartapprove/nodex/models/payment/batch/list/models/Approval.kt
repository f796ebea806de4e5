/*
 * Holds one approval: permission flags, identifiers, status text and its Record entries.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.list.models

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.approval.Record

/**
 * Defaults of false, empty strings and an empty list give a no-argument constructor and keep
 * fields non-null.
 */
@DoNotObfuscate
data class Approval(
    var canApprove: Boolean = false,
    var canReject: Boolean = false,
    var createdAt: String = "",
    var dataAccessItemId: String = "",
    var finalApprover: Boolean = false,
    var function: String = "",
    var id: String = "",
    var itemId: String = "",
    var records: List<Record> = listOf(),
    var resource: String = "",
    var serviceAgreementId: String = "",
    var status: String = "",
    var userId: String = ""
)
