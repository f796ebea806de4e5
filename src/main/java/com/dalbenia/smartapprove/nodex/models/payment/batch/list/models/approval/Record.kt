/*
 * Holds one approval entry's id, type id, status, user id and creation time, all as text
 * defaulting to empty.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.approval

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class Record(
    var approvalTypeId: String = "",
    var createdAt: String = "",
    var id: String = "",
    var status: String = "",
    var userId: String = ""
)
