/*
 * Renders PbdView with a fully populated BodsData sample whose orderNo ends in _CONFIDENTIAL. It
 * sets both confidential flags true and passes no handlers. Of all the BodsData samples, this is
 * the only one where both flags are set together.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view

import androidx.compose.runtime.Composable
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BatchOrderDetails
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BodsData
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Account
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Additions
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Approval
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalInstructedAmount
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.account.Identification
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.approval.Record

/**
 * Has no parameters, and each run rebuilds the same details object from literals.
 */
@Composable
fun PbdViewLambda7() {
    // The approval list has one APPROVED record with a short comment and two REJECTED records. One
    // of the rejected records omits comment, leaving the Record default, and the other has a long
    // comment made from two joined literals. Records are not in commentOn time order, so any
    // sorting happens in the callee. instructedAmount keeps five fractional digits as a string.
    val details = BatchOrderDetails(
        batchOrigin = "J. Lee Fowler",
        poHeaderID = "2023-04-18T16:09:13.212Z",
        orderNo = "MCB_BULK_PAY_CONFIDENTIAL",
        accountId = "5",
        approval = Approval(
            approvalList = listOf(
                Record(
                    commentBy = "Alex Carter",
                    commentOn = "2023-05-23T06:20:00.870Z",
                    approvedReject = "APPROVED",
                    comment = "This is a comment",
                ),
                Record(
                    commentBy = "ROBINNNN",
                    commentOn = "2019-11-01T06:20:50.870Z",
                    approvedReject = "REJECTED",
                ),
                Record(
                    commentBy = "Alex Morgan",
                    commentOn = "2020-05-22T13:10:32.870Z",
                    approvedReject = "REJECTED",
                    comment = "This is a comment which is kind of long " +
                            "let's see what happens to the comment section",
                ),
            ),
        ),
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
    // Both isApprovedConfidential and isUpdatedConfidential are true, and all four handlers are
    // null.
    PbdView(
        state = BodsData(details),
        isApprovedConfidential = true,
        onApproveClick = null,
        onRejectClick = null,
        isUpdatedConfidential = true,
        onRetryClick = null,
        onBackClick = null,
    )
}
