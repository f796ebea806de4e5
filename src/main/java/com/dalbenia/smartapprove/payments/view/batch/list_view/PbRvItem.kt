/*
 * Renders one payment-batch row: a header with the execution date and a status view, the batch
 * file name with an optional lock icon, the transaction count, the source account, a "Bulk
 * payment" type line with an optional bold "Confidential" suffix, and a right-aligned amount,
 * followed by a divider. All data arrives as already-formatted strings and flags, so nothing here
 * parses or formats numbers. The confidential flag drives two separate outputs: the lock icon and
 * the suffix text.
 */
package com.dalbenia.smartapprove.payments.view.batch.list_view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper
import com.dalbenia.smartapprove.util.compose.widgets.StatusTextView

/**
 * Stateless row that shows every value as passed in. For example, currencyCode "USD" and amount
 * "16,736.50" become "USD 16,736.50", so callers handle localisation and rounding. onClick is
 * nullable so callers may omit a handler.
 */
@Composable
fun PaymentBatchRvItem(
    modifier: Modifier = Modifier,
    executionDate: String,
    status: String,
    isConfidential: Boolean,
    customerBatchFileName: String,
    totalTransactionsCount:Int,
    accountName:String,
    currencyCode: String,
    amount: String,
    onClick: (() -> Unit)?,
) {

    // The click handler sits on the outer Column, so the padded content and the divider below it
    // form a single tap target.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize()
            .background(Color.White)
            .clickable{
                // clickable is applied whether or not a handler exists, so a null onClick still
                // leaves the row tappable and the safe call makes the tap do nothing.
                onClick?.invoke()
            }
    ) {
        // Only this inner Column carries the 16dp padding, which lets the divider outside it run
        // edge to edge.
        Column(modifier = Modifier.fillMaxWidth().wrapContentSize().padding(16.dp)) {

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the date all the width left after the status view is measured,
                // pushing the status to the right edge, and a long date wraps rather than
                // squeezing the status.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.text_execution_date) + ": " + executionDate,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    color = colorResource(R.color.sub_error_text_color)
                )

                // Status
                StatusTextView(status = status)
            }

            // Padding on an empty Spacer becomes its size, giving a 12dp vertical gap, and the
            // later Spacers work the same way.
            Spacer(modifier = Modifier.padding(top = 12.dp))

            // When the batch is not confidential the image keeps its 30dp height, so this row is
            // equally tall in both cases and the rows below do not shift.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The lock icon collapses to zero width for non-confidential batches
                Image(
                    modifier = if(isConfidential) Modifier
                        .size(30.dp)
                        .padding(end = 8.dp) else Modifier.height(30.dp).width(0.dp),
                    painter = painterResource(id = R.drawable.ic_lock),
                    colorFilter = ColorFilter.tint(Color.Black),
                    contentDescription = "lock icon"
                )

                // With a confidential batch the icon's 8dp end padding is taken out of its 30dp
                // box, which leaves the gap before this name.
                Text(

                    text = customerBatchFileName,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.lato_bold)),
                    color = Color.Black,
                )
            }

            Row (
                verticalAlignment = Alignment.Top
            ) {
                // The Int is turned into text by string concatenation, so a count of 2 prints the
                // label, then ": ", then "2".
                Text(
                    text = stringResource(R.string.batch_detail_no_of_transactions) + ": " + totalTransactionsCount,
                    modifier = Modifier.padding(top = 4.dp),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    color = colorResource(R.color.sub_error_text_color)
                )
            }

            Spacer(modifier = Modifier.padding(top = 24.dp))

            Row (
                verticalAlignment = Alignment.Top
            ) {
                // An empty accountName still prints the label followed by ": ", as in the first
                // preview.
                Text(
                    text = stringResource(R.string.batch_detail_from) + ": " + accountName,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    color = Color.Black,
                )
            }

            Row (
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Bulk payment",
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    color = Color.Black,
                )

                // A confidential batch renders three adjacent Texts ("Bulk payment", " - ", then
                // "Confidential"), and only the last one uses the bold font.
                if (isConfidential == true) {
                    Text(
                        text = " - ",
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                        color = Color.Black,
                    )

                    Text(
                        text = "Confidential",
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.lato_bold)),
                        color = Color.Black,
                    )
                }
            }

            Spacer(modifier = Modifier.padding(top = 8.dp))

            // fillMaxWidth together with Arrangement.End pushes the single amount Text to the
            // right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End
            ) {

                Text(
                    text = "$currencyCode $amount",
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.lato_bold)),
                    color = Color.Black,
                )
            }

            Spacer(
                modifier = Modifier.padding(vertical = 0.dp, horizontal = 0.dp)
            )
        }

        // The divider lies outside the padded Column, so it spans the full row width under each
        // item.
        Divider(
            color = colorResource(R.color.divider)
        )
    }
}

/**
 * Confidential, processed batch with an empty account name.
 */
@Preview(showBackground = true)
@Composable
private fun Preview1(){
    PreviewHelper {
        PaymentBatchRvItem(
            executionDate = "22 Aug 2022",
            customerBatchFileName = "File name",
            totalTransactionsCount = 2,
            amount = "1000,000.00",
            currencyCode = "MUR",
            isConfidential = true,
            status = "Processed", onClick = {}, accountName = ""
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview2(){
    PreviewHelper {
        PaymentBatchRvItem(
            executionDate = "22 Aug 2022",
            customerBatchFileName = "File name",
            totalTransactionsCount = 2,
            amount = "16,736.50",
            currencyCode = "USD",
            isConfidential = true,
            accountName = "Jhon Doe",
            status = "Processing",
            onClick = {
            }
        )
    }
}

/**
 * Non-confidential case, showing the zero-width lock icon and no "Confidential" suffix.
 */
@Preview(showBackground = true)
@Composable
private fun Preview3(){
    PreviewHelper {
        PaymentBatchRvItem(
            executionDate = "22 Aug 2022",
            customerBatchFileName = "File name",
            totalTransactionsCount = 2,
            amount = "16,736.50",
            currencyCode = "USD",
            isConfidential = false,
            accountName = "Jhon Doe",
            status = "Awaiting Approval",
            onClick = {
            }
        )
    }
}
