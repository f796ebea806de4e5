/*
 * Draws a status string as a small rounded white-on-colour label in bold Lato, normalising its
 * casing so inputs such as "pending" and "Success" render in the same style. The previews run it
 * on lowercase and capitalised inputs inside PreviewHelper.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import java.util.Locale

@Composable
fun StatusTextView(status: String, modifier: Modifier = Modifier) {
    // The font family is rebuilt on every composition rather than remembered.
    val fontFamily = FontFamily(
        fonts = listOf(Font(R.font.lato_bold))
    )
    // The modifier order matters: clip comes before background so the colour gets rounded corners,
    // and padding comes after it so the colour also fills the padded area. The text is lowercased
    // and then only its first character is uppercased, so "COMPLETED" becomes "Completed" and an
    // empty status stays empty.
    Text(
        modifier = modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.payment_tag_bg))
            .padding(8.dp, 6.dp, 8.dp, 6.dp),
        text = status.lowercase().capitalize(Locale.US),
        color = Color.White,
        fontSize = 12.sp,
        fontFamily = fontFamily,
        textAlign = TextAlign.Center
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview1() {
    PreviewHelper {
        StatusTextView("pending")
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview2() {
    PreviewHelper {
        StatusTextView("completed")
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview3() {
    PreviewHelper {
        // "Success" is lowercased to "success" and then shown as "Success", matching the lowercase
        // previews.
        StatusTextView("Success")
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview4() {
    PreviewHelper {
        StatusTextView("rejected")
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview5() {
    PreviewHelper {
        // "Fail" passes through as "Fail", since only its tail changes case.
        StatusTextView("Fail")
    }
}
