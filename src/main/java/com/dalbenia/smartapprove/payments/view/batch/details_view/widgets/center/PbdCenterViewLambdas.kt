/*
 * Holds six fixed argument sets for PbdCenterView, each wrapped as a parameterless composable
 * lambda so it can be passed wherever a @Composable () -> Unit is accepted. Every set uses the
 * same account, purpose, uploader and upload-date strings. The sets differ only in the
 * isConfidential flag and in whether approvalLogs and comments hold two entries or are empty. Each
 * list element is a Pair: the first value is the message text, and the second is a timestamp line
 * for approval logs or a "Commented by" line for comments. The lambdas hold no state and can be
 * invoked in any order.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view.widgets.center

import androidx.compose.runtime.Composable

/** Sample contents of [PbdCenterView] used by its previews. */
internal val lambda1: @Composable () -> Unit =
    {
        PbdCenterView(
            account1 = "Current account — 000123456789",
            account2 = "MU12  1000 0111 0100 1000",
            isConfidential = true,
            purpose = "10 - Special allowance-min salary",
            uploadedBy = "BI-12345",
            uploadDate = "06 Apr 2022 at 00:00:00",
            approvalLogs = listOf(
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                ),
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                )
            ),
            comments = listOf(
                Pair(
                    "This is where comments from authorisers will appear. It can be anything like “Please approve urgently.",
                    "Commented by B-121213"
                ),
                Pair(
                    "This is where comments from authorisers will appear. It can be anything like “Please approve urgently.",
                    "Commented by B-121213"
                )
            )
        )
    }

/**
 * Takes the same arguments as lambda1 except that isConfidential is false. Comparing the two
 * isolates the effect of that flag when both approvalLogs and comments hold two entries each.
 */
internal val lambda2: @Composable () -> Unit =
    {
        PbdCenterView(
            account1 = "Current account — 000123456789",
            account2 = "MU12  1000 0111 0100 1000",
            isConfidential = false,
            purpose = "10 - Special allowance-min salary",
            uploadedBy = "BI-12345",
            uploadDate = "06 Apr 2022 at 00:00:00",
            approvalLogs = listOf(
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                ),
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                )
            ),
            comments = listOf(
                Pair(
                    "This is where comments from authorisers will appear. It can be anything like “Please approve urgently.",
                    "Commented by B-121213"
                ),
                Pair(
                    "This is where comments from authorisers will appear. It can be anything like “Please approve urgently.",
                    "Commented by B-121213"
                )
            )
        )
    }

/**
 * Sets approvalLogs to an empty list while comments keeps its two entries and isConfidential stays
 * true. This drives PbdCenterView with no approval history but with authoriser comments present,
 * so it shows how the empty-logs case looks beside a filled comments list.
 */
internal val lambda3: @Composable () -> Unit =
    {
        PbdCenterView(
            account1 = "Current account — 000123456789",
            account2 = "MU12  1000 0111 0100 1000",
            isConfidential = true,
            purpose = "10 - Special allowance-min salary",
            uploadedBy = "BI-12345",
            uploadDate = "06 Apr 2022 at 00:00:00",
            approvalLogs = emptyList(),
            comments = listOf(
                Pair(
                    "This is where comments from authorisers will appear. It can be anything like “Please approve urgently.",
                    "Commented by B-121213"
                ),
                Pair(
                    "This is where comments from authorisers will appear. It can be anything like “Please approve urgently.",
                    "Commented by B-121213"
                )
            )
        )
    }

/**
 * Reverses lambda3: approvalLogs keeps its two entries and comments is an empty list, with
 * isConfidential still true. This shows the no-comments state on its own while the approval
 * history stays filled.
 */
internal val lambda4: @Composable () -> Unit =
    {
        PbdCenterView(
            account1 = "Current account — 000123456789",
            account2 = "MU12  1000 0111 0100 1000",
            isConfidential = true,
            purpose = "10 - Special allowance-min salary",
            uploadedBy = "BI-12345",
            uploadDate = "06 Apr 2022 at 00:00:00",
            approvalLogs = listOf(
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                ),
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                )
            ),
            comments = emptyList()
        )
    }

/**
 * Sets both lists to empty and isConfidential to false, which gives the sparsest input in this
 * file. Only the two account lines, the purpose and the upload fields carry data, so this
 * exercises PbdCenterView with both list sections empty at once.
 */
internal val lambda5: @Composable () -> Unit =
    {
        PbdCenterView(
            account1 = "Current account — 000123456789",
            account2 = "MU12  1000 0111 0100 1000",
            isConfidential = false,
            purpose = "10 - Special allowance-min salary",
            uploadedBy = "BI-12345",
            uploadDate = "06 Apr 2022 at 00:00:00",
            approvalLogs = emptyList(),
            comments = emptyList()
        )
    }

/**
 * Passes exactly the same arguments as lambda1: isConfidential is true and both lists hold the
 * same two entries. Any change meant to keep these two in step must be made in both places by
 * hand, since neither one reads from the other.
 */
internal val lambda6: @Composable () -> Unit =
    {
        PbdCenterView(
            account1 = "Current account — 000123456789",
            account2 = "MU12  1000 0111 0100 1000",
            isConfidential = true,
            purpose = "10 - Special allowance-min salary",
            uploadedBy = "BI-12345",
            uploadDate = "06 Apr 2022 at 00:00:00",
            approvalLogs = listOf(
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                ),
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                )
            ),
            comments = listOf(
                Pair(
                    "This is where comments from authorisers will appear. It can be anything like “Please approve urgently.",
                    "Commented by B-121213"
                ),
                Pair(
                    "This is where comments from authorisers will appear. It can be anything like “Please approve urgently.",
                    "Commented by B-121213"
                )
            )
        )
    }
