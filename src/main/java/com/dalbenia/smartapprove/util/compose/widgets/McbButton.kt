/*
 * Renders a full-width text button whose look and tap handling come from two flags. isEnabled
 * decides whether a click modifier is attached at all, and isPrimary then picks a red fill or a
 * white fill with a black outline. Disabled buttons share one fill and text color whatever
 * isPrimary is. A base modifier is extended into a final one and handed to a single Text.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper

@Composable
fun McbButton(
    modifier: Modifier = Modifier,
    text: String,
    isPrimary: Boolean,
    isEnabled: Boolean,
    onClick: (() -> Unit)?
) {
        // Clipping comes before the click and background modifiers, so both the fill and the touch
        // ripple are cut to the rounded corners.
        val commonModifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(4.dp))

    val finalModifier = if (isEnabled) {
            // remember keyed on onClick keeps one wrapper lambda across recompositions until
            // onClick changes; a null onClick still gives a clickable button whose tap does
            // nothing.
            val clickableModifier = commonModifier.clickable(
                onClick = remember(onClick) {
                    { onClick?.invoke() }
                }
            )
            if (isPrimary) {
                clickableModifier.background(colorResource(id = R.color.mcb_red))
            } else {
                // The outline uses the same 4dp radius as the clip, so it follows the rounded
                // edge.
                clickableModifier.border(1.dp, Color.Black, RoundedCornerShape(4.dp))
                    .background(Color.White)
            }
        } else {
            // No clickable is added here, so taps are ignored.
            commonModifier.background(colorResource(id = R.color.rect_outline))
        }

        // Built inside the composable, so it is created again on each recomposition.
        val latoRegularFont = FontFamily(
            listOf(Font(R.font.lato_regular))
        )

    // Padding comes after the background, so the 16dp space lies inside the coloured, clickable
    // area.
    Text(
        text = text,
        modifier = finalModifier.padding(16.dp),
        color = if (isEnabled) {
            // White text sits on the red primary fill; payment_tag_bg text sits on the white
            // secondary fill.
            if (isPrimary) Color.White else colorResource(id = R.color.payment_tag_bg)
        } else {
            colorResource(id = R.color.color_resend_disabled)
        },
        fontSize = 18.sp,
        fontFamily = latoRegularFont,
        textAlign = TextAlign.Center
    )
}

/**
 * Each preview wraps the button in PreviewHelper, and the trailing empty lambda becomes onClick.
 */
@Preview(showBackground = true, name = "Primary Enabled")
@Composable
private fun Preview1() {
    PreviewHelper {
        McbButton(text = "Primary", isPrimary = true, isEnabled = true) {}
    }
}

@Preview(showBackground = true, name = "Primary Disabled")
@Composable
private fun Preview2() {
    PreviewHelper {
        McbButton(text = "Primary", isPrimary = true, isEnabled = false) {}
    }
}

@Preview(showBackground = true, name = "Secondary Enabled")
@Composable
private fun Preview3() {
    PreviewHelper {
        McbButton(text = "Secondary", isPrimary = false, isEnabled = true) {}
    }
}

@Preview(showBackground = true, name = "Secondary Disabled")
@Composable
private fun Preview4() {
    PreviewHelper {
        McbButton(text = "Secondary", isPrimary = false, isEnabled = false) {}
    }
}

/**
 * Uses the same flags as Preview1, so it draws the same enabled primary button.
 */
@Preview(showBackground = true, name = "Custom Button Style")
@Composable
private fun Preview5() {
    PreviewHelper {
        McbButton(
            text = "Primary",
            isPrimary = true,
            isEnabled = true,
            onClick = {  },
        )
    }
}

@Preview(showBackground = true, name = "Custom Button Style (disabled)")
@Composable
private fun Preview6() {
    PreviewHelper {
        McbButton(
            text = "Secondary",
            isPrimary = false,
            isEnabled = false,
            onClick = {  },
        )
    }
}

@Preview(showBackground = true, name = "Custom Button Style - Wrap Content")
@Composable
private fun Preview7() {
    PreviewHelper {
        McbButton(
            text = "Primary",
            isPrimary = true,
            isEnabled = true,
            onClick = {  },
        )
    }
}
