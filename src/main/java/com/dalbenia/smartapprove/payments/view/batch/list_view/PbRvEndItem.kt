/*
 * Draws the end-of-list row that the adapter's FooterViewHolder shows after the last payment
 * batch. The row is centred text styled from resources and drawn on the payments background
 * colour.
 */
package com.dalbenia.smartapprove.payments.view.batch.list_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalbenia.smartapprove.R

@Composable
fun PbRvEndItem() {
    // background comes before padding in the modifier chain, so the colour fills the whole
    // 180dp-high, full-width box while the text sits 24dp inside it.
    Text(
        text = stringResource(id = R.string.text_end_of_list),
        modifier = Modifier
            .background(colorResource(id = R.color.background_payments))
            .height(180.dp)
            .fillMaxWidth()
            .padding(24.dp),
        color = colorResource(id = R.color.sub_error_text_color),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.lato_regular)),
        textAlign = TextAlign.Center
    )

}

/**
 * Shows the footer on its own in the IDE preview, with a background.
 */
@Preview(showBackground = true)
@Composable
private fun Preview1() {
    PbRvEndItem()
}
