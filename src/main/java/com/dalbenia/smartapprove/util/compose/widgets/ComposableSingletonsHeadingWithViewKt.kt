/*
 * Keeps five cached composable lambdas: three plain Text calls with one sample string, and two
 * that pass one of those Text lambdas as the view argument of HeadingWithView under a fixed
 * heading. Nested content is therefore a reference to another property of this object, not a new
 * lambda.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

// Cached preview content for HeadingWithView.
internal object `ComposableSingletons$HeadingWithViewKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(775579238, false, @Composable {
            Text(text = "This is some substring here")
        }) as (@Composable () -> Unit)

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(85741711, false, @Composable {
            Text(text = "This is some substring here")
        }) as (@Composable () -> Unit)

    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(1376916943, false, @Composable {
            // lambda_2 is read when this body runs, after the object has finished initializing, so
            // declaration order does not matter here; Modifier is the empty companion modifier.
            HeadingWithView(Modifier, headingString = "Bulk payment details", view = lambda_2)
        }) as (@Composable () -> Unit)

    internal val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(99274512, false, @Composable {
            Text(text = "This is some substring here")
        }) as (@Composable () -> Unit)

    internal val lambda_5: @Composable () -> Unit =
        composableLambdaInstance(1390449744, false, @Composable {
            HeadingWithView(Modifier, headingString = "Bulk payment details", view = lambda_4)
        }) as (@Composable () -> Unit)
}
