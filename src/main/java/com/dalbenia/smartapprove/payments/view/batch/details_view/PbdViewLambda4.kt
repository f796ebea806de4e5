/*
 * Renders PbdView with a BodsData sample whose BatchOrderDetails has an orderNo ending in _NORMAL
 * and no approval argument. It sets both confidential flags false and passes every handler as
 * null.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view

import androidx.compose.runtime.Composable
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BatchOrderDetails
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BodsData
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Account
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Additions
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalInstructedAmount
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.account.Identification

/**
 * Has no parameters, and the details are rebuilt from literals on each run.
 */
@Composable
fun PbdViewLambda4() {
    // The approval argument is omitted, so BatchOrderDetails uses its own default for it. The
    // other fields match the samples that carry three approval records.
    val details = BatchOrderDetails(
        batchOrigin = "J. Lee Fowler",
        poHeaderID = "2023-04-18T16:09:13.212Z",
        orderNo = "MCB_BULK_PAY_NORMAL",
        accountId = "5",
        creationDate = "2023-04-18",
        status = "ENTERED",
        amount = TotalInstructedAmount(
            instructedAmount = "60962.98765",
            currency = "MUR",
        ),
        ordererAccount = Account(
            name = "Current Account - 000120008122",
            identification = Identification(
                identification = "120008122",
            ),
        ),
        additions = Additions(
            orderNo = "BP-30736.txt",
            fileName = "01"
        )
    )
    // Same flags as PbdViewLambda3, so the missing approval list is the only input that differs.
    PbdView(
        state = BodsData(details),
        isApprovedConfidential = false,
        onApproveClick = null,
        onRejectClick = null,
        isUpdatedConfidential = false,
        onRetryClick = null,
        onBackClick = null,
    )
}
