/*
 * Draws one tab of a payment tab row and shows sample tabs for preview. The caller decides the
 * tab's state and passes it in as isSelected and isEnabled, and the tab keeps no state of its own.
 * An outer box paints the outline colour, and an inner row holds the centred label. The outline
 * colour behind the row gives each state its look. The six previews render each combination of
 * flags with fixed or resource labels.
 */
package com.dalbenia.smartapprove.util.compose.widgets.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper

@Composable
fun PaymentTabItemView(
    text: String,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
        // The Box gets a fresh Modifier, so the caller's modifier only shapes the inner Row. The
        // Box wraps that Row, so it is as wide as the Row.
        Box(
            modifier = Modifier
                .background(colorResource(R.color.rect_outline)),
            contentAlignment = Alignment.TopStart
        )
        {
            // The Row's background decides the look. An unselected Row has no background, so the
            // outline colour shows through across the whole tab.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .run {
                        // Selected tabs are highlighted, enabled tabs are clickable, others stay inert
                        when {
                            // isSelected is checked first, so a selected tab gets no click handler
                            // even when isEnabled is true, as in Preview6. The 2dp inset happens
                            // before the white fill, so a 2dp band of outline colour stays visible
                            // around a white tab with 4dp rounded corners.
                            isSelected -> padding(2.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color.White)
                            // The tab is still clickable when onClick is null, but a tap runs
                            // nothing.
                            isEnabled -> this.clickable { onClick?.invoke() }
                            else -> this
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With 12dp of padding on every side, the label's box is 24dp wider and taller
                // than its text.
                Text(
                    text = text,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(12.dp),
                    color = colorResource(R.color.black),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.lato_bold)),
                    textAlign = TextAlign.Center
                )
            }
        }
}

@Preview(showBackground = true)
@Composable
private fun Preview1() {
    // Preview1 and Preview2 both show the inert state, one with a resource label and one with a
    // fixed label.
    PreviewHelper {
        PaymentTabItemView(
            text = stringResource(id = R.string.payment_tab_cards).uppercase(),
            isSelected = false,
            isEnabled = false,
            onClick = null
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview2() {
    PreviewHelper {
        PaymentTabItemView(
            text = "DISABLED",
            isSelected = false,
            isEnabled = false,
            onClick = null
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview3() {
    PreviewHelper {
        // Preview3 to Preview5 are enabled but unselected, so they look the same as the inert
        // tabs. Only their click behaviour differs, and it does not show in a static preview.
        PaymentTabItemView(
            text = "ENABLED",
            isSelected = false,
            isEnabled = true,
            onClick = null
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview4() {
    PreviewHelper {
        PaymentTabItemView(
            text = stringResource(id = R.string.payment_tab_accounts).uppercase(),
            isEnabled = true,
            isSelected = false,
            onClick = null
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview5() {
    PreviewHelper {
        PaymentTabItemView(
            text = stringResource(id = R.string.payment_tab_others).uppercase(),
            isEnabled = true,
            isSelected = false,
            onClick = null
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview6() {
    PreviewHelper {
        // This is the only preview with isSelected set to true, so it is the only one that shows
        // the white inset.
        PaymentTabItemView(
            text = stringResource(id = R.string.payment_tab_accounts).uppercase(),
            isEnabled = true,
            isSelected = true,
            onClick = null
        )
    }
}
