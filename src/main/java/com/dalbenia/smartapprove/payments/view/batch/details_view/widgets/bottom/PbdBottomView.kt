/*
 * Draws a bottom action area: a thin divider line, then a padded, full-width column holding two
 * stacked buttons. The first button is primary and uses the approve label; the second is secondary
 * and uses the reject label. Each button's enabled state and click handler come separately from
 * the caller, so the composable itself keeps no state.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view.widgets.bottom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper
import com.dalbenia.smartapprove.util.compose.widgets.McbButton

/**
 * Both callbacks may be null, which leaves the matching button with a click handler that does
 * nothing.
 */
@Composable
fun PbdBottomView(
    modifier: Modifier = Modifier,
    isPrimaryButtonEnabled: Boolean,
    isSecondaryButtonEnabled: Boolean,
    onPrimaryButtonClick: (() -> Unit)?,
    onSecondaryButtonClick: (() -> Unit)?,
) {

    // The outer column uses a plain Modifier, so the caller's modifier does not reach the divider.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(
            color = colorResource(id = R.color.divider),
            thickness = 1.dp,
        )

        // The caller's modifier is applied here, before the width, height and 16 dp padding are
        // added.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            McbButton(
                text = stringResource(R.string.payment_batch_details_button_approve),
                isPrimary = true,
                isEnabled = isPrimaryButtonEnabled,
            ) {
                // A safe call, so a null handler leaves the click as a no-op.
                onPrimaryButtonClick?.invoke()
            }

            // The spacer's top padding sets a 16 dp gap between the two buttons.
            Spacer(modifier = Modifier.padding(top = 16.dp))

            McbButton(
                text = stringResource(R.string.payment_batch_details_button_reject),
                isPrimary = false,
                isEnabled = isSecondaryButtonEnabled,
            ) {
                onSecondaryButtonClick?.invoke()
            }
        }
    }
}

/**
 * The three previews cover both buttons enabled, both disabled, and only the primary button
 * enabled.
 */
@Preview
@Composable
private fun Preview1() = PreviewHelper {
    PbdBottomView(
        isPrimaryButtonEnabled = true,
        isSecondaryButtonEnabled = true,
        onPrimaryButtonClick = {},
        onSecondaryButtonClick = {},
    )
}

@Preview
@Composable
private fun Preview2() = PreviewHelper {
    PbdBottomView(
        isPrimaryButtonEnabled = false,
        isSecondaryButtonEnabled = false,
        onPrimaryButtonClick = {},
        onSecondaryButtonClick = {},
    )
}

@Preview
@Composable
private fun Preview3() = PreviewHelper {
    PbdBottomView(
        isPrimaryButtonEnabled = true,
        isSecondaryButtonEnabled = false,
        onPrimaryButtonClick = {},
        onSecondaryButtonClick = {},
    )
}
