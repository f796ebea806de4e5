/*
 * Defines five fixed composable lambdas that pass CommentsView lists of pairs, covering one
 * comment, one oversized comment, eight comments and none. In each Pair the first string is the
 * comment body and the second is the attribution line beginning "Commented by". The lists are
 * built inline in each lambda, so changing a case means editing only that lambda's literal. None
 * of the lambdas take parameters, so the lists never depend on caller state.
 */
package com.dalbenia.smartapprove.util.compose.widgets.comment

import androidx.compose.runtime.Composable

/**
 * One pair. The body is split across concatenated literals and opens and closes a curly-quoted
 * example. The author line keeps a trailing space.
 */
val singleCommentContent: @Composable () -> Unit = {
        CommentsView(comments = listOf(Pair("This is where comments from authorisers will appear. " +
                "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                "apply. thanks”", "Commented by B-121213 ")))
}
/**
 * Still one pair, but the body and the author text are each the normal text repeated several times
 * with no separator. Sentences therefore run together, as in "thanksThis", and a single entry
 * becomes very large.
 */
val longCommentContent: @Composable () -> Unit = {
        CommentsView(comments = listOf(Pair("This is where comments from authorisers will appear. " +
                "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                "apply. thanksThis is where comments from authorisers will appear. " +
                "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                "apply. thanksThis is where comments from authorisers will appear. " +
                "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                "apply. thanks", "Commented by B-121213Commented by B-121213Commented by " +
                "B-121213Commented by B-121213Commented by B-121213")))
}
/**
 * Eight identical pairs, so the only difference from singleCommentContent is how many entries the
 * list holds.
 */
val multipleCommentsContent: @Composable () -> Unit = {
        CommentsView(
            comments = listOf(Pair("This is where comments from authorisers will appear. " +
                    "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                    "apply. thanks”", "Commented by B-121213 "),
                Pair("This is where comments from authorisers will appear. " +
                        "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                        "apply. thanks”", "Commented by B-121213 "),
                Pair("This is where comments from authorisers will appear. " +
                        "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                        "apply. thanks”", "Commented by B-121213 "),
                Pair("This is where comments from authorisers will appear. " +
                        "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                        "apply. thanks”", "Commented by B-121213 "),
                Pair("This is where comments from authorisers will appear. " +
                        "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                        "apply. thanks”", "Commented by B-121213 "),
                Pair("This is where comments from authorisers will appear. " +
                        "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                        "apply. thanks”", "Commented by B-121213 "),
                Pair("This is where comments from authorisers will appear. " +
                        "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                        "apply. thanks”", "Commented by B-121213 "),
                Pair("This is where comments from authorisers will appear. " +
                        "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                        "apply. thanks”", "Commented by B-121213 ")))
}
/**
 * An empty list, giving the zero-comment case. The element type of listOf() is inferred from the
 * comments parameter.
 */
val emptyCommentsContent: @Composable () -> Unit = {
        CommentsView(comments = listOf())
}
/**
 * Passes exactly the same single pair as singleCommentContent, so the two lambdas give
 * CommentsView identical input.
 */
val defaultCommentContent: @Composable () -> Unit = {
        CommentsView(comments = listOf(Pair("This is where comments from authorisers will appear. " +
                "It can be anything like “Please approve urgently. Deadline is today without late fee to "+
                "apply. thanks”", "Commented by B-121213 ")))
}
