/*
 * Holds four fixed composable lambdas that each render PbdTopView with hard-coded arguments, so
 * one shared instance can be reused.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view.widgets.top

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Sample content for PbdTopView in its different states.
internal object ComposableSingletonsPbdTopViewKt {
    /**
     * The integer is this lambda's composableLambdaInstance key; false leaves it untracked.
     */
    internal val lambda_1 = composableLambdaInstance(-1519002261, false) @Composable {
        PbdTopView("Entered", 1, 3, true, "BP186313.txt", "5", "May 22, 2023", "MUR", "12,333.89")
    } as Function2<Composer, Int, Unit>

    internal val lambda_2 = composableLambdaInstance(-2047367862, false) @Composable {
        PbdTopView("Entered", 3, 3, false, "BP186313.txt", "10", "May 22, 2023", "MUR", "12,333.89")
    } as Function2<Composer, Int, Unit>

    /**
     * Differs from lambda_2 only in its third argument, 0 instead of 3.
     */
    internal val lambda_3 = composableLambdaInstance(1719233833, false) @Composable {
        PbdTopView("Entered", 3, 0, false, "BP186313.txt", "10", "May 22, 2023", "MUR", "12,333.89")
    } as Function2<Composer, Int, Unit>

    /**
     * Repeats lambda_1's arguments but has its own key and instance.
     */
    internal val lambda_4 = composableLambdaInstance(1190868232, false) @Composable {
        PbdTopView("Entered", 1, 3, true, "BP186313.txt", "5", "May 22, 2023", "MUR", "12,333.89")
    } as Function2<Composer, Int, Unit>
}
