/*
 * Caches five composable lambdas that call StatusTextView with different fixed strings: one word
 * in mixed case and in upper case, a lowercase single word, a multi-word phrase, and the
 * mixed-case word again. Each is created once on first access and then reused.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached preview content for StatusTextView.
internal object `ComposableSingletons$StatusTextViewKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-714990610, false, @Composable {
            StatusTextView(text = "Entered")
        }) as (@Composable () -> Unit)

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(393824589, false, @Composable {
            // Same word as lambda_1 in capitals; any case mapping inside StatusTextView decides
            // whether the two look alike.
            StatusTextView(text = "ENTERED")
        }) as (@Composable () -> Unit)

    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(1502639788, false, @Composable {
            StatusTextView(text = "status")
        }) as (@Composable () -> Unit)

    internal val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(-1683512309, false, @Composable {
            StatusTextView(text = "long text this is")
        }) as (@Composable () -> Unit)

    internal val lambda_5: @Composable () -> Unit =
        composableLambdaInstance(-574697110, false, @Composable {
            StatusTextView(text = "Entered")
        }) as (@Composable () -> Unit)
}
