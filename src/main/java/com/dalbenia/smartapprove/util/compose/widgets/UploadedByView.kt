/*
 * Shows who uploaded something and when, by passing a heading from string resources to
 * HeadingWithView together with a content block. That block is a column holding a single
 * TwoRowsView, which draws the uploader on its black first row and the date on its second row. The
 * caller's modifier, extended with full width and an 8dp top padding, goes to HeadingWithView. The
 * private previews render the view inside PreviewHelper with sample values.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

@Composable
fun UploadedByView(uploadedBy: String, uploadDate: String, modifier: Modifier = Modifier) {
    // The 8dp padding is chained after the caller's modifier, so any padding the caller supplies
    // is added to this gap rather than replacing it.
    HeadingWithView(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 8.dp),
        heading = stringResource(R.string.payment_batch_details_uploaded_by)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The arguments are positional, so uploadedBy fills row1 and uploadDate fills row2;
            // swapping them would also swap the colors the two values are drawn in.
            TwoRowsView(
                uploadedBy,
                uploadDate, Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        }
    }
}

/**
 * Each preview renders the view in PreviewHelper with the same sample name and date string.
 */
@Composable
private fun Preview1() {
    PreviewHelper {
        UploadedByView("Sample User", "2022-12-15 12.01")
    }
}

@Composable
private fun Preview2() {
    PreviewHelper {
        UploadedByView("Sample User", "2022-12-15 12.01")
    }
}

@Composable
private fun Preview3() {
    PreviewHelper {
        UploadedByView("Sample User", "2022-12-15 12.01")
    }
}
