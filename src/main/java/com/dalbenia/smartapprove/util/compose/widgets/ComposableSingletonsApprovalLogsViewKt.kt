/*
 * Supplies five cached composable lambdas that each call ApprovalLogsView with a fixed list of
 * string pairs, where the first item reads as a log message and the second as its time text. The
 * lists cover a short two-entry log, entries with text far longer than one line, a fourteen-entry
 * list, and an empty list. Each property is initialized once, on first access to the object, and
 * the same instance is returned after that.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached preview content for ApprovalLogsView.
internal object `ComposableSingletons$ApprovalLogsViewKt` {
    /**
     * The integer is the key composableLambdaInstance attaches to this lambda, and false marks it
     * untracked because the body captures nothing mutable; the cast only restates the lambda type
     * for the property.
     */
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-1391208581, false, @Composable {
            // Two entries of ordinary length; the same list appears again in lambda_5.
            ApprovalLogsView(
                entityList = listOf<Pair<String, String>>(
                    Pair(
                        first = "b-21234o1 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ))
            )
        }) as (@Composable () -> Unit)

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(-971691750, false, @Composable {
            // Both pairs carry text repeated end to end, in places with no separator, so the
            // message and time strings run well past one line; how they wrap or clip is decided
            // inside ApprovalLogsView, not here.
            ApprovalLogsView(
                entityList = listOf<Pair<String, String>>(
                    Pair(
                        first = "b-21234o1 approved this transaction b-21234o1 approved this transaction b-21234o1 approved this transaction",
                        second = "08 Apr 2022 at 22:02:0108 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:0108 Apr 2022 at 22:02:0108 Apr 2022 at 22:02:0108 Apr 2022 at 22:02:01"
                    ))
            )
        }) as (@Composable () -> Unit)

    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(-552174919, false, @Composable {
            // Fourteen pairs, of which the last thirteen are exact duplicates, giving both a long
            // list and repeated equal values in one sample.
            ApprovalLogsView(
                entityList = listOf<Pair<String, String>>(
                    Pair(
                        first = "b-21234o1 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ))
            )
        }) as (@Composable () -> Unit)

    internal val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(-132658088, false, @Composable {
            // The empty list is the zero-entry case; whatever ApprovalLogsView shows when there
            // are no logs is what this lambda renders.
            ApprovalLogsView(entityList = emptyList())
        }) as (@Composable () -> Unit)

    internal val lambda_5: @Composable () -> Unit =
        composableLambdaInstance(286858743, false, @Composable {
            // Same two entries as lambda_1, held under a separate key so the two stay distinct
            // instances.
            ApprovalLogsView(
                entityList = listOf<Pair<String, String>>(
                    Pair(
                        first = "b-21234o1 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ),
                    Pair(
                        first = "J-2102234 approved this transaction",
                        second = "08 Apr 2022 at 22:02:01"
                    ))
            )
        }) as (@Composable () -> Unit)
}
