/*
 * Stores seven cached composable lambdas that each call McbButton with a label, the two flags
 * isTransactionLocked and isEnabled, and onClick set to null. The first four run the "Approve"
 * label through all four combinations of the two flags. The next two pair a label many lines long
 * with the locked flag on and isEnabled on, then off, and the last repeats the first. Each lambda
 * is created once on first use of the object and then shared.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached preview content for McbButton.
internal object `ComposableSingletons$McbButtonKt` {
    /**
     * Locked and enabled; lambda_7 holds the same arguments under its own key.
     */
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(167489726, false, @Composable {
            // onClick is null in every entry, so none of these samples carries a click action;
            // McbButton's handler parameter must be nullable for this to compile.
            McbButton(
                buttonType = "Approve",
                isTransactionLocked = true,
                isEnabled = true,
                onClick = null
            )
        }) as (@Composable () -> Unit)

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(-316185601, false, @Composable {
            McbButton(
                buttonType = "Approve",
                isTransactionLocked = true,
                isEnabled = false,
                onClick = null
            )
        }) as (@Composable () -> Unit)

    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(-799860928, false, @Composable {
            McbButton(
                buttonType = "Approve",
                isTransactionLocked = false,
                isEnabled = true,
                onClick = null
            )
        }) as (@Composable () -> Unit)

    /**
     * Neither locked nor enabled, the last of the four flag combinations.
     */
    internal val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(-1283536255, false, @Composable {
            McbButton(
                buttonType = "Approve",
                isTransactionLocked = false,
                isEnabled = false,
                onClick = null
            )
        }) as (@Composable () -> Unit)

    internal val lambda_5: @Composable () -> Unit =
        composableLambdaInstance(-1767211582, false, @Composable {
            // buttonType here is a full paragraph, far longer than a button label, with the locked
            // flag set.
            McbButton(
                buttonType = "Approved for the above transaction only. Rest of the transaction will be later taken care of. Currently, only approve the above mentioned transactions please.",
                isTransactionLocked = true,
                isEnabled = true,
                onClick = null
            )
        }) as (@Composable () -> Unit)

    internal val lambda_6: @Composable () -> Unit =
        composableLambdaInstance(2044080387, false, @Composable {
            McbButton(
                buttonType = "Approved for the above transaction only. Rest of the transaction will be later taken care of. Currently, only approve the above mentioned transactions please.",
                isTransactionLocked = true,
                isEnabled = false,
                onClick = null
            )
        }) as (@Composable () -> Unit)

    internal val lambda_7: @Composable () -> Unit =
        composableLambdaInstance(1560405060, false, @Composable {
            McbButton(
                buttonType = "Approve",
                isTransactionLocked = true,
                isEnabled = true,
                onClick = null
            )
        }) as (@Composable () -> Unit)
}
