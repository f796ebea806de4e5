package com.dalbenia.smartapprove.payments.view.batch.details_view.widgets.center

import androidx.compose.runtime.Composable

/** Sample contents of [PbdCenterView] used by its previews. */
internal val lambda1: @Composable () -> Unit =
    {
        PbdCenterView(
            id = "Current account — 000123456789",
            ibanSrc = "MU12  1000 0111 0100 1000",
            accountSelected = true,
            transactionType = "10 - Special allowance-min salary",
            rate = "BI-12345",
            effectFrom = "06 Apr 2022 at 00:00:00",
            listApprovedAccountInformation = listOf(
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                ),
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                )
            ),
            listCommentsAuthoriza = listOf(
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
 * Unselected counterpart of lambda1 with the same two approvals and two comments, so the only
 * difference between the two previews is accountSelected set to false.
 */
internal val lambda2: @Composable () -> Unit =
    {
        PbdCenterView(
            id = "Current account — 000123456789",
            ibanSrc = "MU12  1000 0111 0100 1000",
            accountSelected = false,
            transactionType = "10 - Special allowance-min salary",
            rate = "BI-12345",
            effectFrom = "06 Apr 2022 at 00:00:00",
            listApprovedAccountInformation = listOf(
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                ),
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                )
            ),
            listCommentsAuthoriza = listOf(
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
 * Covers an empty approvals list while comments stay filled, so the view can be checked with no
 * approver rows. Each comment Pair holds the comment text first and the "Commented by" line
 * second; swapping them would swap the two lines of each comment.
 */
internal val lambda3: @Composable () -> Unit =
    {
        PbdCenterView(
            id = "Current account — 000123456789",
            ibanSrc = "MU12  1000 0111 0100 1000",
            accountSelected = true,
            transactionType = "10 - Special allowance-min salary",
            rate = "BI-12345",
            effectFrom = "06 Apr 2022 at 00:00:00",
            listApprovedAccountInformation = emptyList(),
            listCommentsAuthoriza = listOf(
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
 * Mirror case of lambda3: approvals stay filled and listCommentsAuthoriza is empty, so the view
 * can be checked with no comment rows. Each approval Pair holds the approval text first and its
 * timestamp second.
 */
internal val lambda4: @Composable () -> Unit =
    {
        PbdCenterView(
            id = "Current account — 000123456789",
            ibanSrc = "MU12  1000 0111 0100 1000",
            accountSelected = true,
            transactionType = "10 - Special allowance-min salary",
            rate = "BI-12345",
            effectFrom = "06 Apr 2022 at 00:00:00",
            listApprovedAccountInformation = listOf(
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                ),
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                )
            ),
            listCommentsAuthoriza = emptyList()
        )
    }

/**
 * Both lists are empty and accountSelected is false, the sparsest combination among these samples.
 * Only the fixed fields (id, ibanSrc, transactionType, rate, effectFrom) give the view its content
 * here.
 */
internal val lambda5: @Composable () -> Unit =
    {
        PbdCenterView(
            id = "Current account — 000123456789",
            ibanSrc = "MU12  1000 0111 0100 1000",
            accountSelected = false,
            transactionType = "10 - Special allowance-min salary",
            rate = "BI-12345",
            effectFrom = "06 Apr 2022 at 00:00:00",
            listApprovedAccountInformation = emptyList(),
            listCommentsAuthoriza = emptyList()
        )
    }

/**
 * Passes the same arguments as lambda1: selected, with two approvals and two comments. Changing
 * one of the two does not change the other, so keep them in step if both should show the fully
 * filled state.
 */
internal val lambda6: @Composable () -> Unit =
    {
        PbdCenterView(
            id = "Current account — 000123456789",
            ibanSrc = "MU12  1000 0111 0100 1000",
            accountSelected = true,
            transactionType = "10 - Special allowance-min salary",
            rate = "BI-12345",
            effectFrom = "06 Apr 2022 at 00:00:00",
            listApprovedAccountInformation = listOf(
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                ),
                Pair(
                    "b-21234o1 approved this transaction",
                    "08 Apr 2022 at 22:02:0108",
                )
            ),
            listCommentsAuthoriza = listOf(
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
