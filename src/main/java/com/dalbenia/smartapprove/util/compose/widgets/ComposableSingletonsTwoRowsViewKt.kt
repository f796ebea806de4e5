/*
 * Caches three composable lambdas that call TwoRowsView with a middleStr and a bottomStr; the
 * first and last use the same short pair, and the second uses two strings long enough to span
 * several lines. Each lambda is created once, on first access to the object, and the same instance
 * is returned after that.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached preview content for TwoRowsView.
internal object `ComposableSingletons$TwoRowsViewKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(1722486098, false, @Composable {
            TwoRowsView(
                middleStr = "b-21234o1 approved this transaction",
                bottomStr = "08 Apr 2022 at 22:02:01"
            )
        }) as (@Composable () -> Unit)

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(766964819, false, @Composable {
            TwoRowsView(
                middleStr = "From is a very long long string which could go to next line or maybe even next to next line what can we do?",
                bottomStr = "Current account \u2014 000123456789 is your current account if you have queries or suggestions please directly reach out to our customer care"
            )
        }) as (@Composable () -> Unit)

    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(-188556460, false, @Composable {
            // Identical arguments to lambda_1, held under a different key.
            TwoRowsView(
                middleStr = "b-21234o1 approved this transaction",
                bottomStr = "08 Apr 2022 at 22:02:01"
            )
        }) as (@Composable () -> Unit)
}
