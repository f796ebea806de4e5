package com.dalbenia.smartapprove.nodex.models.payment.batch.list

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Account
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Additions
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Approval
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalCreditInstructedAmount
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalDebitInstructedAmount
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalInstructedAmount

@DoNotObfuscate
data class BatchOrder(
    val account: Account = Account(),
    val additions: Additions = Additions(),
    val approval: Approval = Approval(),
    val canCancel: Boolean = false,
    val canDelete: Boolean = false,
    val creditDebitMixedIndicator: String = "",
    val id: String = "",
    val name: String = "",
    val requestedExecutionDate: String = "",
    val status: String = "",
    val totalCreditInstructedAmount: TotalCreditInstructedAmount = TotalCreditInstructedAmount(),
    val totalCreditTransactionsCount: Int = 0,
    val totalDebitInstructedAmount: TotalDebitInstructedAmount = TotalDebitInstructedAmount(),
    val totalDebitTransactionsCount: Int = 0,
    val totalInstructedAmount: TotalInstructedAmount = TotalInstructedAmount(),
    val totalTransactionsCount: Int = 0,
    val type: String = ""
)
