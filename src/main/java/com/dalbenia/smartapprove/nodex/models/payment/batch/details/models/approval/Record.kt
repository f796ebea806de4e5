/*
 * Holds one approval entry: user, status, comment and creation time, all as text.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.approval

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * Because every field has a default, Kotlin also gives this class a no-argument constructor.
 */
@DoNotObfuscate
data class Record(
    var approvalTypeId: String = "",
    var comment: String = "",
    var createdAt: String = "",
    var externalUserId: String = "",
    var id: String = "",
    var status: String = "",
    var userFullName: String = "",
    var userId: String = ""
)
