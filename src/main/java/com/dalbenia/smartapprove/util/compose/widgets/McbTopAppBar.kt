/*
 * Draws a full-width top bar: a back icon, a centered single-line title and an empty right-hand
 * gap in one row, with a thin divider beneath. The caller supplies only the title and an optional
 * back handler. The icon is always drawn, and tapping it calls the handler when one is given and
 * does nothing otherwise.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper

@Composable
fun McbTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    onBackClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest child, so the 54dp icon sets the
        // height unless the title measures taller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Size comes before clickable and padding, so the whole 54dp square takes taps while
            // the image is inset 16dp per side, leaving 22dp (54 − 2×16).
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = "back icon",
                modifier = Modifier
                    .size(54.dp)
                    .clickable {
                        onBackClick?.invoke()
                    }
                    .padding(16.dp)
            )
            val family = FontFamily(Font(R.font.lato_bold))
            // weight(1f) gives the title all width left after the icon and spacer, and long titles
            // end in an ellipsis.
            Text(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f),
                text = title,
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = family,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The spacer's 56dp end padding reserves width close to the icon's 54dp, so centered
            // text sits near the middle of the whole bar.
            Spacer(modifier = Modifier
                .padding(
                    end = 56.dp
                )
            )
        }


        Divider(
            color = colorResource(id = R.color.divider),
            thickness = 1.dp
        )
    }
}
/**
 * A short title with no back handler, so the icon shows but taps do nothing.
 */
@Composable
@Preview
private fun Preview1() {
    PreviewHelper {
        McbTopAppBar(title = "test")
    }
}
