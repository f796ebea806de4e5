/*
 * Lays out a bold 20sp heading above caller-supplied content in a full-width column with 16dp side
 * and bottom padding, and previews it in light and dark modes. BasePreview and both previews wrap
 * the widget in PreviewHelper, and each preview draws an empty-heading base before a sample
 * heading with a "Sign in" body.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper

@Composable
fun HeadingWithView(
    modifier: Modifier = Modifier,
    heading: String,
    content: @Composable () -> Unit
) {
    // The caller's modifier comes first, so its settings apply before the fixed width, height and
    // padding added here; top padding is zero.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The 20dp bottom padding separates heading from content; the color is fixed black rather
        // than taken from a theme.
        Text(
            heading,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 20.dp),
            color = Color.Black,
            fontSize = 20.sp,
            fontFamily =
            FontFamily(
                Font(R.font.lato_bold)
            )
        )

        // Content follows the heading and inherits the column's start alignment.
        content()

    }
}

@Composable
private fun BasePreview(heading: String) {
    // The bare Modifier companion adds nothing, so only the widget's own modifiers apply.
    val modifier = Modifier
    return PreviewHelper {
        HeadingWithView(
            modifier = modifier,
            heading = heading,
            content = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview1() {
    // An empty heading with empty content leaves just the heading's padding visible.
    BasePreview(heading = "")
    PreviewHelper {
        HeadingWithView(
            heading = "Login Heading!!"
        ) {
            Text(text = "Sign in")
        }
    }

}

/**
 * A black background with night mode shows the widget under a dark configuration.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview2() {
    BasePreview(heading = "")
    PreviewHelper {
        HeadingWithView(
            heading = "Login Heading!!"
        ) {
            Text(text = "Sign in")
        }
    }

}
