/*
 * Holds one batch payment order as a mutable record of nested account, additions and approval
 * parts, action flags, descriptive strings, and credit, debit and overall amounts with counts.
 * Every property has a default, so an instance can be built with no arguments and filled in later;
 * unset values stay empty, zero or false.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.list

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Account
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Additions
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Approval
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalCreditInstructedAmount
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalDebitInstructedAmount
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalInstructedAmount

/**
 * Nothing ties the totals together: totalTransactionsCount is stored as given rather than summed
 * from the credit and debit counts, and the strings are never checked.
 */
@DoNotObfuscate
data class BatchOrder(
    var account: Account = Account(),
    var additions: Additions = Additions(),
    var approval: Approval = Approval(),
    var canCancel: Boolean = false,
    var canDelete: Boolean = false,
    var creditDebitMixedIndicator: String = "",
    var id: String = "",
    var name: String = "",
    var requestedExecutionDate: String = "",
    var status: String = "",
    var totalCreditInstructedAmount: TotalCreditInstructedAmount = TotalCreditInstructedAmount(),
    var totalCreditTransactionsCount: Int = 0,
    var totalDebitInstructedAmount: TotalDebitInstructedAmount = TotalDebitInstructedAmount(),
    var totalDebitTransactionsCount: Int = 0,
    var totalInstructedAmount: TotalInstructedAmount = TotalInstructedAmount(),
    var totalTransactionsCount: Int = 0,
    var type: String = ""
)
