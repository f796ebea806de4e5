/*
 * Caches one composable lambda that draws McbTopAppBar with a fixed title and a null onBackClick,
 * so no back action is attached; it is created once and reused.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached preview content for McbTopAppBar.
internal object `ComposableSingletons$McbTopAppBarKt` {
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(1712829207, false, @Composable {
            McbTopAppBar(
                title = "Transaction details",
                onBackClick = null
            )
        }) as (@Composable () -> Unit)
}
