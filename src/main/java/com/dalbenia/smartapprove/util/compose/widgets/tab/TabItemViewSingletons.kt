/*
 * Holds six composable lambdas. Each draws one PaymentTabItemView with a label read from string
 * resources, a fixed pair of isSelected and isEnabled flags, and a trailing null argument. Each
 * label is resolved with stringResource inside its lambda because that call only works during
 * composition.
 */
package com.dalbenia.smartapprove.util.compose.widgets.tab

import androidx.compose.ui.res.stringResource
import com.dalbenia.smartapprove.R

// Preview content for PaymentTabItemView in its selected and enabled states
internal object TabItemViewSingletons {
    @JvmField
    val lambda_1 = @androidx.compose.runtime.Composable {
        PaymentTabItemView(
            stringResource(id = R.string.payment_tab_single),
            isSelected = false,
            isEnabled = true,
            null
        )
    }
    @JvmField
    val lambda_2 = @androidx.compose.runtime.Composable {
        PaymentTabItemView(
            stringResource(id = R.string.payment_tab_single),
            isSelected = true,
            isEnabled = true,
            null
        )
    }
    @JvmField
    val lambda_3 = @androidx.compose.runtime.Composable {
        PaymentTabItemView(
            stringResource(id = R.string.payment_tab_batch),
            isSelected = false,
            isEnabled = true,
            null
        )
    }
    @JvmField
    val lambda_4 = @androidx.compose.runtime.Composable {
        PaymentTabItemView(
            stringResource(id = R.string.payment_tab_batch),
            isSelected = true,
            isEnabled = true,
            null
        )
    }
    /**
     * This is the only state here with isEnabled false, and it is paired with isSelected true.
     */
    @JvmField
    val lambda_5 = @androidx.compose.runtime.Composable {
        PaymentTabItemView(
            stringResource(id = R.string.payment_tab_batch),
            isSelected = true,
            isEnabled = false,
            null
        )
    }
    /**
     * Passes the same arguments as lambda_1.
     */
    @JvmField
    val lambda_6 = @androidx.compose.runtime.Composable {
        PaymentTabItemView(
            stringResource(id = R.string.payment_tab_single),
            isSelected = false,
            isEnabled = true,
            null
        )
    }
}
