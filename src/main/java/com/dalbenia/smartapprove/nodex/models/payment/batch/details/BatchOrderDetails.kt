/*
 * Holds the details of one batch payment order as a mutable data class. It combines nested
 * account, additions, approval and amount objects with cancel and delete flags, descriptive text
 * fields and transaction counts split into credit and debit totals. BodsData wraps an instance so
 * it can travel as a BatchOrderDetailsState.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.details

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Account
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Additions
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Approval
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalCreditInstructedAmount
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalDebitInstructedAmount
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalInstructedAmount

/**
 * Every property has a default, so a no-argument call yields empty strings, false flags, zero
 * counts and newly built nested objects. totalTransactionsCount is text defaulting to "0", unlike
 * the Int credit and debit counts.
 */
@DoNotObfuscate
data class BatchOrderDetails(
    var account: Account = Account(),
    var additions: Additions = Additions(),
    var approval: Approval = Approval(),
    var canCancel: Boolean = false,
    var canDelete: Boolean = false,
    var createdAt: String = "",
    var createdBy: String = "",
    var creditDebitMixedIndicator: String = "",
    var fileName: String = "",
    var id: String = "",
    var name: String = "",
    var requestedExecutionDate: String = "",
    var status: String = "",
    var totalCreditInstructedAmount: TotalCreditInstructedAmount = TotalCreditInstructedAmount(),
    var totalCreditTransactionsCount: Int = 0,
    var totalDebitInstructedAmount: TotalDebitInstructedAmount = TotalDebitInstructedAmount(),
    var totalDebitTransactionsCount: Int = 0,
    var totalInstructedAmount: TotalInstructedAmount = TotalInstructedAmount(),
    var totalTransactionsCount: String = "0",
    var type: String = "",
    var uploadCompletedAt: String = "",
    var userFullName: String = ""
)
