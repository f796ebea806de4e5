/*
 * Holds five composable lambdas, each drawing one TabView. Each is given a list of labels, the
 * label to mark as selected, an isEnabled flag and a trailing null argument. Four use the single
 * and batch payment strings from resources, and one uses four literal labels. In every case
 * currentlySelected equals one of the entries in items.
 */
package com.dalbenia.smartapprove.util.compose.widgets.tab

import androidx.compose.ui.res.stringResource
import com.dalbenia.smartapprove.R

// Preview content for TabView with different tab sets and selections
internal object TabViewSingletons {
    /**
     * Single is selected here and batch in lambda_2; the selected label comes from the same
     * resource id as its list entry, so the strings match.
     */
    @JvmField
    val lambda_1 = @androidx.compose.runtime.Composable {
        TabView(
            items = listOf(
                stringResource(id = R.string.payment_tab_single),
                stringResource(id = R.string.payment_tab_batch)
            ),
            currentlySelected = stringResource(id = R.string.payment_tab_single),
            isEnabled = true,
            null
        )
    }
    @JvmField
    val lambda_2 = @androidx.compose.runtime.Composable {
        TabView(
            items = listOf(
                stringResource(id = R.string.payment_tab_single),
                stringResource(id = R.string.payment_tab_batch)
            ),
            currentlySelected = stringResource(id = R.string.payment_tab_batch),
            isEnabled = true,
            null
        )
    }
    /**
     * Same tabs and selection as lambda_2, but with isEnabled false.
     */
    @JvmField
    val lambda_3 = @androidx.compose.runtime.Composable {
        TabView(
            items = listOf(
                stringResource(id = R.string.payment_tab_single),
                stringResource(id = R.string.payment_tab_batch)
            ),
            currentlySelected = stringResource(id = R.string.payment_tab_batch),
            isEnabled = false,
            null
        )
    }
    /**
     * Literal labels need no resources, and "Two" is the second of the four entries.
     */
    @JvmField
    val lambda_4 = @androidx.compose.runtime.Composable {
        TabView(
            items = listOf(
                "One",
                "Two",
                "Three",
                "Four"
            ),
            currentlySelected = "Two",
            isEnabled = true,
            null
        )
    }
    /**
     * Passes the same arguments as lambda_1.
     */
    @JvmField
    val lambda_5 = @androidx.compose.runtime.Composable {
        TabView(
            items = listOf(
                stringResource(id = R.string.payment_tab_single),
                stringResource(id = R.string.payment_tab_batch)
            ),
            currentlySelected = stringResource(id = R.string.payment_tab_single),
            isEnabled = true,
            null
        )
    }
}
