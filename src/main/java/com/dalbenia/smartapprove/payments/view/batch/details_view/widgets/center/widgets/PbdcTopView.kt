/*
 * Renders the top section of a payment batch's details as one headed block. Its body is a vertical
 * stack of label-and-value groups built with ThreeRowsView. The caller supplies the two account
 * strings, the confidential flag and the purpose text, while every label is read from string
 * resources. The private preview functions call the same composable inside PreviewHelper with
 * fixed sample values, one of them with much longer strings.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view.widgets.center.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper
import com.dalbenia.smartapprove.util.compose.widgets.HeadingWithView
import com.dalbenia.smartapprove.util.compose.widgets.ThreeRowsView

/*
Top view of the batch details: the "From" accounts, the "Type" row
(only for confidential payments) and the "Purpose" row.
 */
@Composable
fun PbdcTopView(
    account1: String,
    account2: String,
    isConfidential: Boolean,
    purpose: String,
    modifier: Modifier = Modifier
) {

    // The caller's modifier reaches only this outer heading container. The inner column and rows
    // start from a fresh Modifier, so size or padding passed in applies to the whole section
    // rather than to single rows.
    HeadingWithView(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        heading = stringResource(R.string.payment_batch_details_title)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The "From" label fills the first row, and the two account strings fill the other two
            // in the order they were passed.
            ThreeRowsView(
                row1 = stringResource(R.string.payment_batch_details_from),
                row2 = account1,
                row3 = account2,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )

            /*
            Display confidential Description only if isConfidential is true
            */
            if (isConfidential) {
                // A Spacer has no content, so its top padding alone gives it a height of 20 dp,
                // which becomes the gap above the type group.
                Spacer(modifier = Modifier.padding(top = 20.dp))

                ThreeRowsView(
                    row1 = stringResource(R.string.payment_batch_details_type),
                    row2 = stringResource(R.string.payment_batch_confidential2),
                    row3 = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }//endIf

            // This gap is unconditional, so the purpose group always sits 20 dp below the group
            // before it. That is the type group when isConfidential is true, otherwise the
            // accounts group.
            Spacer(modifier = Modifier.padding(top = 20.dp))
            ThreeRowsView(
                row1 = stringResource(R.string.payment_batch_details_purpose),
                row2 = purpose,
                row3 = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )

        }//endColumn

    }//endHeading
}

@Composable
private fun Preview1() {
    PreviewHelper {
        // Short sample values with isConfidential set to true, so all three groups are drawn.
        PbdcTopView(
            account1 = "Current account — 000123456789",
            account2 = "MU12  1000 0111 0100 1000",
            isConfidential = true,
            purpose = "10 - Special allowance-min salary"
        )
    }
}

@Composable
private fun Preview2() {
    PreviewHelper {
        // Each long value is three copies of a short string joined with no separator. With
        // isConfidential false, this preview shows the section without the type group and with
        // values several times longer than Preview1's.
        PbdcTopView(
            account1 =
                "Current account — 000123456789 000123456789 000123456789 000123456789",
            account2 =
                "MU12  1000 0111 0100 1000" +
                        "MU12  1000 0111 0100 1000" +
                        "MU12  1000 0111 0100 1000",
            isConfidential = false,
            purpose = "10 - Special allowance-min salary" +
                    "10 - Special allowance-min salary" +
                    "10 - Special allowance-min salary"
        )
    }
}

@Composable
private fun Preview3() {
    PreviewHelper {
        PbdcTopView(
            account1 = "Current account — 000123456789",
            account2 = "MU12  1000 0111 0100 1000",
            isConfidential = true,
            purpose = "10 - Special allowance-min salary"
        )
    }
}
