/*
 * Shows a headed section listing comments, each a pair of strings handed to CommentsItemView, and
 * draws nothing when the list is empty. The caller's modifier is applied only to the
 * HeadingWithView section. The inner column and each item get fresh modifiers. The preview
 * functions cover empty, one-entry, two-entry and long-text lists so each layout case can be
 * checked.
 */
package com.dalbenia.smartapprove.util.compose.widgets.comment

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

@Composable
fun CommentsView(
    comments: List<Pair<String, String>>,
    modifier: Modifier = Modifier
) {
    // An empty list emits no composable at all, so no heading or 8dp top padding takes up space.
    if (comments.isNotEmpty()) {
        // The caller's modifier is extended here, so any size or padding it carries applies to the
        // whole section, with 8dp more added on top.
        HeadingWithView(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp),
            heading = stringResource(R.string.payment_batch_details_comments)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement =  Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Spacers go only between items. With two comments, index 0 gets none and index 1
                // gets one, giving a single 24dp gap and no gap after the last item.
                comments.forEachIndexed { index, entry ->
                    if (index != 0) {
                        Spacer(modifier = Modifier.padding(top = 24.dp))
                    }
                    // The pair's first and second strings are passed positionally in that order,
                    // so swapping them inside a Pair swaps them in the item.
                    CommentsItemView(entry.first, entry.second, Modifier.fillMaxWidth())
                }
            }
        }
    }
}

@ComposePreviewTest
@Composable
private fun Preview1() {
    PreviewHelper {
        CommentsView(
            listOf(
                Pair("General", "Loem ipsum"),
                Pair("Individual", "Purus vehicula")
            )
        )
    }
}

@ComposePreviewTest
@Composable
private fun Preview2() {
    // A very long second string beside a short one shows how wrapped text and the gap below it lay
    // out.
    PreviewHelper {
        CommentsView(
            listOf(
                Pair(
                    "General",
                    "Loem ipsum Consectetur habitant nulla tellus justo porta dictumst " +
                            "Id cursus fames magna nisl semper tristique fermentum turpis " +
                            "Dis ullamcorper libero dictum ex rhoncus  feugiat arcu ligula " +
                            "Blandit ultricies ex sed nulla praesent netus class suspendisse " +
                            "Ante commodo nulla aliquam eget ac purus cubilia dictumst nibh " +
                            "Dis ullamcorper libero dictum ex rhoncus  feugiat arcu ligula " +
                            "Blandit ultricies ex sed nulla praesent netus class suspendisse " +
                            "Ante commodo nulla aliquam eget ac purus cubilia dictumst nibh " +
                            "Dis ullamcorper libero dictum ex rhoncus  feugiat arcu ligula " +
                            "Blandit ultricies ex sed nulla praesent netus class suspendisse " +
                            "Ante commodo nulla aliquam eget ac purus cubilia dictumst nibh "
                ),
                Pair("Individual", "Purus vehicula")
            )
        )
    }
}

@ComposePreviewTest
@Composable
private fun Preview3() {
    PreviewHelper {
        // The empty list should render as nothing, not as a bare heading.
        CommentsView(emptyList())
    }
}

@ComposePreviewTest
@Composable
private fun Preview4() {
    PreviewHelper {
        // A single entry hits the index 0 branch only, so no spacer is drawn.
        CommentsView(
            listOf(
                Pair("General", "Loem ipsum"),
            )
        )
    }
}

@ComposePreviewTest
@Composable
private fun Preview5() {
    PreviewHelper {
        // A single entry with the other first string, again with no spacer.
        CommentsView(
            listOf(
                Pair("Individual", "Purus vehicula")
            )
        )
    }
}
