package com.dalbenia.smartapprove.payments.view.batch.details_view.widgets.top

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper
import com.dalbenia.smartapprove.util.compose.widgets.ApprovalCountView
import com.dalbenia.smartapprove.util.compose.widgets.StatusTextView

/**
* This view is responsible in showing top view of batch detail
* top view includes all header of the view along with other
* parameters related to Transaction details
* @param status STATUS text
* @param approvalCount This has the total number of the approvals done so far
* @param totalApprovals This has the total number of the approvals which are required
* @param isConfidential This is used for identification of the transaction type
* whether it is CONFIDENTIAL OR NOT
* @param customerBatchFileName Name or the title of the Bulk payment
* @param totalTransactionsCount Total number of the Transactions done in the batch
* @param executionDate Execution date of the batch, on which the payment will be executed,
* against the transactions
* @param currencyCode Currency code of the payment, transactions
* @param amount Total amount or value of the bulk, multiple transactions
* */
@Composable
fun PbdTopView(
    status: String,
    approvalCount: Int,
    totalApprovals: Int,
    isConfidential: Boolean,
    customerBatchFileName: String,
    totalTransactionsCount: String,
    executionDate: String,
    currencyCode: String,
    amount: String,
    modifier: Modifier = Modifier
) {
    /**
     * This is the root container of the view
     * */
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.background_payments)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            /**
             * Status text view
             * */
            StatusTextView(status = status)
            // The weighted Spacer takes all leftover width in this full-width row, which pushes
            // the approval counter to the right edge. Without fillMaxWidth on the row, the Spacer
            // would have no width to take and the counter would sit next to the status.
            Spacer(modifier = Modifier.weight(1f))
            // A zero total hides the approval counter completely, so a batch that needs no
            // approvals shows only the status, as in the "FAILED" previews. The Spacer still fills
            // the row either way.
            if (totalApprovals != 0) {
                /**
                 * Approval count progress view
                 * */
                ApprovalCountView(
                    approvalCount = approvalCount,
                    totalApprovals = totalApprovals,
                )
            }
        }
        // Vertical centering lines the 40dp-tall lock slot up with the 20sp title, whether the
        // icon is visible or collapsed to zero width.
        Row(
            modifier = Modifier.padding(
                top = 8.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            /**
             * This is the representation of the lock icon when
             * transaction details comes in confidential
             * */
            Image(
                painter = painterResource(id = R.drawable.ic_lock),
                contentDescription = "lock icon",
                modifier = if (isConfidential) {
                    // The 8dp end padding is applied inside the 40dp size. The tinted icon draws
                    // in a 32 by 40dp area, and the padding gives an 8dp gap before the title.
                    Modifier
                        .size(40.dp)
                        .padding(
                            end = 8.dp
                        )
                } else {
                    // When the batch is not confidential, the lock image stays in the layout with
                    // zero width but the full 40dp height. The title row therefore keeps the same
                    // height in both cases, and the title starts at the left edge with no gap, so
                    // nothing below it shifts vertically.
                    Modifier
                        .height(40.dp)
                        .width(0.dp)
                },
                colorFilter = ColorFilter.tint(Color.Black),
            )
            /**
             * Name of the customer transaction title
             * */
            Text(
                text = customerBatchFileName,
                color = Color.Black,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.lato_bold)),
            )
        }
        Row(
            modifier = Modifier.padding(
                top = 8.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "Bulk payment",
                color = colorResource(id = R.color.sub_error_text_color),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
            )
            // The separator and the label appear only for confidential batches. For example, they
            // read "Bulk payment - Confidential", while other batches show just "Bulk payment".
            // The separator carries its own spaces because the Texts sit side by side with no
            // padding.
            if (isConfidential) {
                Text(
                    text = " - ",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                )
                Text(
                    text = "Confidential",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.lato_bold)),
                )
            }
        }
        // The count is appended after a colon and a space. For example, a count of "4" gives the
        // resource text followed by ": 4". The value is shown as given, with no number formatting.
        Text(
            text = stringResource(id = R.string.batch_detail_no_of_transactions)
                    + ": " + totalTransactionsCount,
            modifier = Modifier.padding(
                top = 10.dp
            ),
            color = colorResource(id = R.color.sub_error_text_color),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.lato_regular)),
        )
        // The date is joined with a single space and no colon, unlike the count line above, so it
        // shows the resource text followed by " 2023-06-01" exactly as passed in.
        Text(
            text = stringResource(id = R.string.batch_detail_execution_date) + " " + executionDate,
            modifier = Modifier.padding(
                top = 10.dp
            ),
            color = colorResource(id = R.color.sub_error_text_color),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.lato_regular)),
        )
        // The full-width row with End arrangement right-aligns the amount. For example, "GBP" and
        // "644" display as "GBP 644". The amount string is shown as given, so any grouping or
        // decimals must already be in it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            /**
             * Amount or value text
             * */
            Text(
                text = "$currencyCode $amount",
                modifier = Modifier.padding(
                    top = 10.dp
                ),
                color = Color.Black,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.lato_bold)),
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * The four previews cover each pairing of confidential or not with approvals required (1) or not
 * (0). This one shows the lock and the approval counter together.
 */
@Preview
@Composable
private fun Preview1() {
    PreviewHelper {
        PbdTopView(
            status = "AWAITING_APPROVAL",
            approvalCount = 0,
            totalApprovals = 1,
            isConfidential = true,
            customerBatchFileName = "Test File",
            currencyCode = "GBP",
            totalTransactionsCount = "4",
            executionDate = "2023-06-01",
            amount = "644",
        )
    }
}

@Preview
@Composable
private fun Preview2() {
    PreviewHelper {
        PbdTopView(
            status = "AWAITING_APPROVAL",
            approvalCount = 0,
            totalApprovals = 1,
            isConfidential = false,
            customerBatchFileName = "Test File",
            currencyCode = "GBP",
            totalTransactionsCount = "4",
            executionDate = "2023-06-01",
            amount = "644",
        )
    }
}

/**
 * With zero required approvals, the counter is hidden, so this preview checks the status row with
 * nothing on the right.
 */
@Preview
@Composable
private fun Preview3() {
    PreviewHelper {
        PbdTopView(
            status = "FAILED",
            approvalCount = 0,
            totalApprovals = 0,
            isConfidential = true,
            customerBatchFileName = "Test File",
            currencyCode = "GBP",
            totalTransactionsCount = "4",
            executionDate = "2023-06-01",
            amount = "644",
        )
    }
}

@Preview
@Composable
private fun Preview4() {
    PreviewHelper {
        PbdTopView(
            status = "FAILED",
            approvalCount = 0,
            totalApprovals = 0,
            isConfidential = false,
            customerBatchFileName = "Test File",
            currencyCode = "GBP",
            totalTransactionsCount = "4",
            executionDate = "2023-06-01",
            amount = "644",
        )
    }
}
