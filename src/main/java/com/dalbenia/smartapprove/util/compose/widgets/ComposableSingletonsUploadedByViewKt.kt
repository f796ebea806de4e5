/*
 * Caches three composable lambdas that call UploadedByView with a fixed topStr and bottomStr. The
 * first and third pass the same short values; the second repeats each value several times to
 * produce text much wider than one line. Each is built once on first access and then reused.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached preview content for UploadedByView.
internal object `ComposableSingletons$UploadedByViewKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-37834154, false, @Composable {
            UploadedByView(topStr = "BI-12345", bottomStr = "06 Apr 2022 at 00:00:00")
        }) as (@Composable () -> Unit)

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(1070981045, false, @Composable {
            // topStr is ten repetitions ending in a trailing space.
            UploadedByView(
                topStr = "BI-12345 BI-12345 BI-12345 BI-12345 BI-12345 BI-12345 BI-12345 BI-12345 BI-12345 BI-12345 ",
                bottomStr = "06 Apr 2022 at 00:00:00 06 Apr 2022 at 00:00:00"
            )
        }) as (@Composable () -> Unit)

    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(-2115171052, false, @Composable {
            UploadedByView(
                topStr = "BI-12345",
                bottomStr = "06 Apr 2022 at 00:00:00"
            )
        }) as (@Composable () -> Unit)
}
