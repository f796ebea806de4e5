/*
 * Describes an approval entry: user, item and agreement ids, permission flags, status,
 * final-approver flag and nested records.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.details.models

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.approval.Record

/**
 * Every field has a default, with records set to an empty list, so it can be built without
 * arguments.
 */
@DoNotObfuscate
data class Approval(
    var canApprove: Boolean = false,
    var canReject: Boolean = false,
    var createdAt: String = "",
    var dataAccessItemId: String = "",
    var externalUserId: String = "",
    var finalApprover: Boolean = false,
    var function: String = "",
    var id: String = "",
    var itemId: String = "",
    var records: List<Record> = listOf(),
    var resource: String = "",
    var serviceAgreementId: String = "",
    var status: String = "",
    var userFullName: String = "",
    var userId: String = ""
)
