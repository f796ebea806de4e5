/*
 * Builds the center section of a batch details screen as one full-width column that stacks four
 * child views: a top block, an uploaded-by row, approval logs and comments. Every value comes in
 * as a plain string, flag or list of string pairs and is passed unchanged to the child that shows
 * it, so this code holds no state and does no parsing. The previews render the section inside
 * PreviewHelper with sample data, covering both values of the confidential flag and both a filled
 * and an empty comment list.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view.widgets.center

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dalbenia.smartapprove.payments.view.batch.details_view.widgets.center.widgets.PbdcTopView
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper
import com.dalbenia.smartapprove.util.compose.widgets.ApprovalLogsView
import com.dalbenia.smartapprove.util.compose.widgets.UploadedByView
import com.dalbenia.smartapprove.util.compose.widgets.comment.CommentsView

/**
 * Gets all content from the caller as ready-to-show values and does no checking or formatting of
 * its own, so uploadDate, for example, appears exactly as passed. The caller's modifier is applied
 * to the outer column, and fillMaxWidth is chained after it, so any padding or size the caller
 * sets comes first.
 */
@Composable
fun PbdCenterView(
    account1: String,
    account2: String,
    isConfidential: Boolean,
    purpose: String,

    uploadedBy: String,
    uploadDate: String,
    approvalLogs: List<Pair<String,String>>,
    comments:List<Pair<String,String>>,

    modifier: Modifier = Modifier,
){
    // With Arrangement.Top and Alignment.Start, the children sit from the top-left edge in the
    // order they are called below, so reordering those calls reorders the screen.
    Column (
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The four batch fields go to the top block as they are, and isConfidential is forwarded
        // so that PbdcTopView decides how the flag is shown.
        PbdcTopView(
            account1 = account1,
            account2 = account2,
            isConfidential = isConfidential,
            purpose = purpose,
        )

        // Upload source and date strings are handed over without parsing; the previews pass a date
        // such as "23-7-2002 03:39:26" as plain text.
        UploadedByView(
            uploadedBy = uploadedBy,
            uploadDate = uploadDate
        )
        // The list is passed on as it is, and an empty list is not checked here, so
        // ApprovalLogsView alone decides how an empty log looks. In the sample data, each pair
        // holds a name with a status first and a stage label second.
        ApprovalLogsView(
            approvalLogs = approvalLogs
        )
        // Comments are forwarded the same way, with no filtering or sorting, and Preview3 onward
        // pass an empty list to show that case.
        CommentsView(
            comments = comments
        )
    }
}


/**
 * Shows the confidential case (isConfidential = true) with three approval log entries and three
 * comments.
 */
@Preview
@Composable
private fun Preview1(){
    // Every preview here places its content inside PreviewHelper's lambda rather than calling
    // PbdCenterView directly.
    PreviewHelper {
        PbdCenterView(
            account1 = "Eng. Rowan Ellery",
            account2 = "Eng. Rowan Ellery",
            isConfidential = true,
            purpose = "Gift party Gift party Gift party Gift party",

            uploadedBy = "Batch Uploaded",
            uploadDate = "23-7-2002 03:39:26",
            approvalLogs = listOf(
                Pair("Sam Carter Pending","Stage 01"),
                Pair("Sam Carter Approved","Stage 02"),
                Pair("Sam Carter Pending","Stage 03"),
            ),

            comments = listOf(
                Pair("Sam Carter (02/01) def defined Paragraph is a kind of understood style i.e block style; where there is always one line blank between each line.", "Login"),
                Pair("Sam Carter (03/02) def defined Paragraph is a kind of understood style i.e block style; where there is always one line blank between each line.","Logout"),
                Pair("Sam Carter (04/03) def defined Paragraph is a kind of understood style i.e block style; where there is y one line blank between each line.","Delete"),
            )
        )
    }
}

/**
 * Uses the same arguments as Preview1 except that isConfidential is false, so the two previews
 * together show both values of the flag.
 */
@Preview
@Composable
private fun Preview2(){
    PreviewHelper {
        PbdCenterView(
            account1 = "Eng. Rowan Ellery",
            account2 = "Eng. Rowan Ellery",
            isConfidential = false,
            purpose = "Gift party Gift party Gift party Gift party",

            uploadedBy = "Batch Uploaded",
            uploadDate = "23-7-2002 03:39:26",
            approvalLogs = listOf(
                Pair("Sam Carter Pending","Stage 01"),
                Pair("Sam Carter Approved","Stage 02"),
                Pair("Sam Carter Pending","Stage 03"),
            ),

            comments = listOf(
                Pair("Sam Carter (02/01) def defined Paragraph is a kind of understood style i.e block style; where there is always one line blank between each line.", "Login"),
                Pair("Sam Carter (03/02) def defined Paragraph is a kind of understood style i.e block style; where there is always one line blank between each line.","Logout"),
                Pair("Sam Carter (04/03) def defined Paragraph is a kind of understood style i.e block style; where there is y one line blank between each line.","Delete"),
            )
        )
    }
}


/**
 * Keeps isConfidential false and passes emptyList() for comments, so it shows the section with
 * approval logs but no comments.
 */
@Preview
@Composable
private fun Preview3(){
    PreviewHelper {
        PbdCenterView(
            account1 = "Eng. Rowan Ellery",
            account2 = "Eng. Rowan Ellery",
            isConfidential = false,
            purpose = "Gift party Gift party Gift party Gift party",

            uploadedBy = "Batch Uploaded",
            uploadDate = "23-7-2002 03:39:26",
            approvalLogs = listOf(
                Pair("Sam Carter Pending","Stage 01"),
                Pair("Sam Carter Approved","Stage 02"),
                Pair("Sam Carter Pending","Stage 03"),
            ),
            comments = emptyList(),
        )
    }
}

/**
 * Takes exactly the same arguments as Preview3: non-confidential, three log entries and no
 * comments.
 */
@Preview
@Composable
private fun Preview4(){
    PreviewHelper {
        PbdCenterView(
            account1 = "Eng. Rowan Ellery",
            account2 = "Eng. Rowan Ellery",
            isConfidential = false,
            purpose = "Gift party Gift party Gift party Gift party",

            uploadedBy = "Batch Uploaded",
            uploadDate = "23-7-2002 03:39:26",
            approvalLogs = listOf(
                Pair("Sam Carter Pending","Stage 01"),
                Pair("Sam Carter Approved","Stage 02"),
                Pair("Sam Carter Pending","Stage 03"),
            ),
            comments = emptyList(),
        )
    }
}

/**
 * Takes exactly the same arguments as Preview3 and Preview4.
 */
@Preview
@Composable
private fun Preview5(){
    PreviewHelper {
        PbdCenterView(
            account1 = "Eng. Rowan Ellery",
            account2 = "Eng. Rowan Ellery",
            isConfidential = false,
            purpose = "Gift party Gift party Gift party Gift party",

            uploadedBy = "Batch Uploaded",
            uploadDate = "23-7-2002 03:39:26",
            approvalLogs = listOf(
                Pair("Sam Carter Pending","Stage 01"),
                Pair("Sam Carter Approved","Stage 02"),
                Pair("Sam Carter Pending","Stage 03"),
            ),
            comments = emptyList(),
        )
    }
}
/**
 * Takes exactly the same arguments as Preview3, with comments again set to emptyList().
 */
@Preview
@Composable
private fun Preview6(){
    PreviewHelper {
        PbdCenterView(
            account1 = "Eng. Rowan Ellery",
            account2 = "Eng. Rowan Ellery",
            isConfidential = false,
            purpose = "Gift party Gift party Gift party Gift party",

            uploadedBy = "Batch Uploaded",
            uploadDate = "23-7-2002 03:39:26",
            approvalLogs = listOf(
                Pair("Sam Carter Pending","Stage 01"),
                Pair("Sam Carter Approved","Stage 02"),
                Pair("Sam Carter Pending","Stage 03"),
            ),
            comments = emptyList(),
        )
    }
}
