/*
 * Draws an approval progress indicator: a row of small rounded bars, one per required approval,
 * with a caption below giving the approved count and the total. Bars at or below the approval
 * count are green and the rest take the divider colour. The column wraps its content and aligns
 * both the row and the caption to the end edge. The previews wrap several count combinations in
 * PreviewHelper.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper

/**
 * Bars are drawn only when totalApprovals is at least 1; at zero or below, the range
 * 1..totalApprovals is empty and only the caption appears. An approvalCount above the total turns
 * every bar green, while the caption still prints both raw numbers.
 */
@Composable
fun ApprovalCountView(
    approvalCount: Int,
    totalApprovals: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // One bar per required approval; bars up to the approval count are highlighted
            for (i in 1..totalApprovals) {
                // Example: approvalCount 2 of 3 makes i = 1 and 2 green and i = 3
                // divider-coloured; approvalCount 0 leaves every bar divider-coloured.
                val color = if (i <= approvalCount) {
                    colorResource(id = R.color.toast_green)
                } else {
                    colorResource(id = R.color.divider)
                }
                // Padding comes before clip and background, so the 4dp start gap stays unpainted
                // and separates neighbouring bars rather than widening them.
                Box(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .width(24.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(color = color)
                )
            }
        }
        // The caption reads count, divider string, total, a space and the approved label, so 2 of
        // 3 puts 2 and 3 on either side of the divider.
        val approvalText = "$approvalCount" + stringResource(id = R.string.payment_batch_details_approved_divider) + "$totalApprovals" + " " + stringResource(id = R.string.payment_batch_details_approved)
        Text(
            text = approvalText,
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(id = R.color.sub_error_text_color),
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(R.font.lato_regular)
            ),
            textAlign = TextAlign.End
        )
    }
}

/**
 * The previews step through every count from 0 to 3 of 3, plus 3 of 9 for a longer row.
 */
@Preview(showBackground = true)
@Composable
private fun Preview1() = PreviewHelper {
    ApprovalCountView(0, 3)
}

@Preview(showBackground = true)
@Composable
private fun Preview2() = PreviewHelper {
    ApprovalCountView(1, 3)
}

@Preview(showBackground = true)
@Composable
private fun Preview3() = PreviewHelper {
    ApprovalCountView(2, 3)
}

@Preview(showBackground = true)
@Composable
private fun Preview4() = PreviewHelper {
    ApprovalCountView(3, 3)
}

@Preview(showBackground = true)
@Composable
private fun Preview5() = PreviewHelper {
    ApprovalCountView(3, 9)
}
