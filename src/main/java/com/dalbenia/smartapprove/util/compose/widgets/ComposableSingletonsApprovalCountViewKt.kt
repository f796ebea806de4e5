/*
 * Holds five ready-made composable lambdas, each calling ApprovalCountView with a fixed
 * approvalsDone and approvalsRequired pair. Each value is built once, when the object is first
 * touched, and then reused, so every access returns the same lambda instance instead of a new
 * allocation.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached preview content for ApprovalCountView.
internal object `ComposableSingletons$ApprovalCountViewKt` {
    /**
     * composableLambdaInstance takes a key, a tracked flag and the body; false fits because the
     * body reads no state that could change.
     */
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(1813589355, false, @Composable {
            ApprovalCountView(approvalsDone = 1, approvalsRequired = 3)
        }) as (@Composable () -> Unit)

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(1933709228, false, @Composable {
            ApprovalCountView(approvalsDone = 1, approvalsRequired = 3)
        }) as (@Composable () -> Unit)

    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(2053829101, false, @Composable {
            // Zero done out of four, the lowest possible progress.
            ApprovalCountView(approvalsDone = 0, approvalsRequired = 4)
        }) as (@Composable () -> Unit)

    internal val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(-2121018322, false, @Composable {
            // Done equals required, two of two, the completed case.
            ApprovalCountView(approvalsDone = 2, approvalsRequired = 2)
        }) as (@Composable () -> Unit)

    internal val lambda_5: @Composable () -> Unit =
        composableLambdaInstance(-2000898449, false, @Composable {
            ApprovalCountView(approvalsDone = 2, approvalsRequired = 8)
        }) as (@Composable () -> Unit)
}
