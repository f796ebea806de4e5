/*
 * Holds one approval's id, user, policy and records, with helpers that read record comments
 * without changing any state.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.enums.payments.EnumApprovalStatus

@DoNotObfuscate
data class ModelPaymentsApprovalDetail(
    var id: String? = null,
    var userId: String? = null,
    var policy: ModelPaymentsApprovalDetailPolicy? = null,
    var records: ArrayList<ModelPaymentsApprovalDetailRecords>? = null
) {
    /**
     * Null when records are null or empty, or when no record's status text equals the REJECTED
     * constant's name.
     */
    fun getRejectedRecordComment() =
        records?.takeIf { it.isNotEmpty() }?.firstOrNull { it.status == EnumApprovalStatus.REJECTED.name }?.comment

    companion object {
        /**
         * Returns true at the first record whose comment is non-null and non-empty, and false for
         * an empty list.
         */
        fun areCommentsPresent(records: ArrayList<ModelPaymentsApprovalDetailRecords>): Boolean {
            records.forEach {
                if (!it.comment.isNullOrEmpty())
                    return true
            }
            return false
        }
    }
}
