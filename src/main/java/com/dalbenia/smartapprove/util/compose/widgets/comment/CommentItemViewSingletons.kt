/*
 * Defines three fixed composable lambdas; each renders one CommentsItemView from a hard-coded
 * comment and an author line.
 */
package com.dalbenia.smartapprove.util.compose.widgets.comment

import androidx.compose.runtime.Composable

/**
 * Shortest case: a two-letter comment with a short author line.
 */
val shortCommentItem: @Composable () -> Unit = {
        CommentsItemView("OK", "Commented by B-121213")
}
/**
 * Size case: a multi-sentence comment, plus an author line that is one long run of characters with
 * no spaces.
 */
val longCommentItem: @Composable () -> Unit = {
        CommentsItemView("This is good but could we perhaps double the margin and half the padding. " +
                "The difference between margin and padding is that margin is relatively outside of the " +
                "current view in question. However, padding on the other hand is internal. So if we alter " +
                "the given margin and padding in this way then we refrain ourselves from touching any view " +
                "that could perhaps not in the bounds of the current view.",
                "Commented by B-11111111123o1i2o31owieurwer23o94092340238409238402934023948209420384092384")
}
/**
 * A one-sentence comment that reuses the author line of shortCommentItem.
 */
val approvalCommentItem: @Composable () -> Unit = {
        CommentsItemView("OK, this looks good", "Commented by B-121213")
}
