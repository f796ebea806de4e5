/*
 * Renders approval log entries as one headed section, where each entry is a pair of strings shown
 * through TwoRowsView. The first string of a pair goes to row1 and the second to row2. An empty
 * list emits nothing at all, so no bare heading appears. The caller's modifier is applied only to
 * the outer HeadingWithView, while the inner column and rows build their own modifiers. The
 * private previews wrap sample lists of one to four entries in PreviewHelper and a padded column.
 */
package com.dalbenia.smartapprove.util.compose.widgets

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

/**Show the approval logs **/
@Composable
fun ApprovalLogsView(approvalLogs: List<Pair<String, String>>,
                     modifier: Modifier = Modifier
){
    // The whole section, including the heading string lookup, is skipped when there are no
    // entries.
    if(approvalLogs.isNotEmpty()){
        // The caller's modifier comes first in this chain, so full width, wrapped height and an 8
        // dp top padding are appended after whatever the caller set.
        HeadingWithView(modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 8.dp),
            heading = stringResource(R.string.payment_batch_details_approval_log),
            content = {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment =  Alignment.Start
                ){
                    // Entries render in list order, and the index only decides whether a gap comes
                    // before an entry.
                    approvalLogs.forEachIndexed{ index, pair ->
                        if(index != 0){
                            // The spacer gets its height from its top padding, and it is placed
                            // before every entry except the first, so n entries get n−1 gaps of 20
                            // dp. For example, three entries get two gaps.
                            Spacer(modifier = Modifier.padding(top=20.dp))
                        }
                        // In the previews, the first string holds an event label with a timestamp
                        // and the second holds a name.
                        TwoRowsView(row1 = pair.first,
                            row2 = pair.second,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight())
                    }

                }
            })
    }

}

@PreviewComponent()
@Composable
private fun Preview1(){
    PreviewHelper {
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(DPaddings.padding8)){
            // With a single entry, index 0 never reaches the spacer branch, so no gap is drawn.
            ApprovalLogsView(approvalLogs = listOf("Record Created: 12/10/23 12:00:00/AM" to "Alex Sample"))
        }
    }
}

@PreviewComponent()
@Composable
private fun Preview2(){
    PreviewHelper {
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(DPaddings.padding8)){
            ApprovalLogsView(approvalLogs = listOf(
                "Record Created: 12/10/23 12:00:00/AM" to "Alex Sample",
                "1st Approval: 04/10/23 12:00:00/AM" to "Sam Tester"
            ))
        }
    }
}

@PreviewComponent()
@Composable
private fun Preview3(){
    PreviewHelper {
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(DPaddings.padding8)){
            ApprovalLogsView(approvalLogs = listOf(
                "Record Created: 12/10/23 12:00:00/AM" to "Alex Sample",
                "1st Approval: 04/10/23 12:00:00/AM" to "Sam Tester",
                "Final Approval: 24/03/23 12:00:00/AM" to "Chris Demo"
            ))
        }
    }
}

@PreviewComponent()
@Composable
private fun Preview4(){
    PreviewHelper {
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(DPaddings.padding8)){
            ApprovalLogsView(approvalLogs = listOf(
                "Record Created: 12/10/23 12:00:00/AM" to "Alex Sample",
                "1st Approval: 04/10/23 12:00:00/AM" to "Sam Tester",
                "Final Approval: 24/03/23 12:00:00/AM" to "Chris Demo"
            ))
        }
    }
}

@PreviewComponent()
@Composable
private fun Preview5(){
    PreviewHelper {
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(DPaddings.padding8)){
            // Four entries give three gaps, and the longer second strings here test how the rows
            // handle wider text.
            ApprovalLogsView(approvalLogs = listOf(
                "Record Created: 12/10/23 12:00:00/AM" to "Alex Sample",
                "1st Approval: 04/10/23 12:00:00/AM" to "G2 USER VERY LONG Tester",
                "1st Rejection: 01/01/2024 12:00:00/PM" to "Pat Example",
                "Final Approval: 24/03/23 12:00:00/AM" to "Chris/Demo"
            ))
        }
    }
}
