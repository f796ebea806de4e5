/*
 * Holds one approval record and builds display text from its creation date, its name and its
 * status.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.payments.utils.UtilsPayments

@DoNotObfuscate
data class ModelPaymentsApprovalDetailRecords(
    var id: String? = null,
    var userId: String? = null,
    var userFullName: String? = null,
    var createdAt: String? = null,
    var status: String? = null,
    var comment: String? = null
) {
   fun getApprovalRecordCreatedAt() = UtilsPayments.getPaymentsParsedDate(createdAt, "MMM dd, yyyy 'at' hh:mm aa")

   /**
    * For example, name "Ann Lee" with status "APPROVED" gives "Ann Lee approved". A null or empty
    * status gives the name alone, and a null or empty name gives "".
    */
   fun getNameWithStatus() = userFullName?.takeIf { it.isNotEmpty() }?.let { name ->
       status?.takeIf { it.isNotEmpty() }?.let {
           "$name ${it.lowercase()}"
       } ?: name
   }.orEmpty()
}
