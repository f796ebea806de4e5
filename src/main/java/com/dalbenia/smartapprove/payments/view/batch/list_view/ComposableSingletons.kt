/*
 * Holds composable lambdas as shared singletons. In PbRvAdapterKt, three chained lambdas place the
 * end item inside a Surface inside a MaterialTheme. PbRvItemKt holds three PaymentBatchRvItem
 * calls with fixed demo values that differ only in the fourth, boolean argument.
 */
package com.dalbenia.smartapprove.payments.view.batch.list_view

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletons {

    object PbRvAdapterKt {
        internal val lambda_1: @Composable () -> Unit = {
            PbRvEndItem()
        }

        internal val lambda_2: @Composable () -> Unit = {
            Surface(content = lambda_1)
        }

        /**
         * Calling this renders MaterialTheme, whose content is lambda_2's Surface, whose content
         * is lambda_1's PbRvEndItem.
         */
        internal val lambda_3: @Composable () -> Unit = {
            MaterialTheme(content = lambda_2)
        }
    }

    // Sample batch items with fixed demo data
    object PbRvItemKt {
        internal val lambda_1: @Composable () -> Unit = {
            PaymentBatchRvItem(
                Modifier, "2023-04-19", "ENTERED", true, "BP-1111111.txt", 1,
                "Current account \u2014 0001234567890", "MUR", "12,334,566.12", null
            )
        }

        /**
         * Same arguments as lambda_1 except the fourth is false, so it shows the item with that
         * flag off.
         */
        internal val lambda_2: @Composable () -> Unit = {
            PaymentBatchRvItem(
                Modifier, "2023-04-19", "ENTERED", false, "BP-1111111.txt", 1,
                "Current account \u2014 0001234567890", "MUR", "12,334,566.12", null
            )
        }

        internal val lambda_3: @Composable () -> Unit = {
            PaymentBatchRvItem(
                Modifier, "2023-04-19", "ENTERED", true, "BP-1111111.txt", 1,
                "Current account \u2014 0001234567890", "MUR", "12,334,566.12", null
            )
        }
    }
}
