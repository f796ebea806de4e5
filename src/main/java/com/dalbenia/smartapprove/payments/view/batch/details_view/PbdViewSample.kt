package com.dalbenia.smartapprove.payments.view.batch.details_view

import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BatchOrderDetails
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Account
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Additions
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalInstructedAmount

/**
 * Batch order shown by the PbdView previews.
 */
internal fun sampleBatchOrderDetails(): BatchOrderDetails = BatchOrderDetails(
    account = Account(name = "Current account"),
    additions = Additions(customerBatchFileName = "salaries.csv"),
    id = "batch-1",
    name = "Salaries",
    requestedExecutionDate = "2022-04-08",
    status = "ENTERED",
    totalInstructedAmount = TotalInstructedAmount(amount = "1250.00", currencyCode = "MUR"),
    totalTransactionsCount = "2",
    type = "SALARY"
)
