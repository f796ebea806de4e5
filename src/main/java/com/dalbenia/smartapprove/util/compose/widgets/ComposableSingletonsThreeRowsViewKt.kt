/*
 * Caches four composable lambdas that call ThreeRowsView with top, middle and optional bottom
 * strings. They cover bottomStr null, bottomStr present, and all three strings long enough to span
 * several lines, with the last entry repeating the first. Each is built once on first access to
 * the object and shared after that.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached preview content for ThreeRowsView.
internal object `ComposableSingletons$ThreeRowsViewKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-675752576, false, @Composable {
            ThreeRowsView(
                topStr = "From",
                middleStr = "Current account \u2014 000123456789 ",
                bottomStr = null
            )
        }) as (@Composable () -> Unit)

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(191299649, false, @Composable {
            // bottomStr keeps a double space after its first group exactly as written.
            ThreeRowsView(
                topStr = "From",
                middleStr = "Current account \u2014 000123456789 ",
                bottomStr = "MU12  1000 0111 0100 1000"
            )
        }) as (@Composable () -> Unit)

    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(1058351874, false, @Composable {
            // All three strings run long, and bottomStr ends with a trailing space.
            ThreeRowsView(
                topStr = "From is a very long long string which could go to next line or maybe even next to next line what can we do?",
                middleStr = "Current account \u2014 000123456789 is your current account if you have queries or suggestions please directly reach out to our customer care",
                bottomStr = "MU12  1000 0111 0100 1000 MU12  1000 0111 0100 1000 MU12  1000 0111 0100 1000 MU12  1000 0111 0100 1000 MU12  1000 0111 0100 1000 "
            )
        }) as (@Composable () -> Unit)

    internal val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(1925404099, false, @Composable {
            ThreeRowsView(
                topStr = "From",
                middleStr = "Current account \u2014 000123456789 ",
                bottomStr = null
            )
        }) as (@Composable () -> Unit)
}
