/*
 * Draws two lines of text stacked top to bottom at full width, both at 16sp in the same Lato font
 * resource. The first line is always black, and the second takes its color from a color resource
 * that is resolved during composition. The caller's modifier is applied only to the outer column,
 * so any sizing or padding it carries moves the pair as a single block. The private previews
 * render the view inside PreviewHelper with fixed sample strings.
 */
package com.dalbenia.smartapprove.util.compose.widgets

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper

@Composable
fun TwoRowsView(row1: String, row2: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in this chain, so fillMaxWidth and wrapContentHeight are
    // added on top of whatever the caller already set.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = row1,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = Color.Black,
            fontSize = 16.sp,
            fontFamily = FontFamily(listOf(Font(R.font.lato_regular))),
        )
        // This 6dp top padding is the only gap between the two rows, because the column uses
        // Arrangement.Top with no spacing between children.
        Text(
            text = row2,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 6.dp),
            color = colorResource(R.color.sub_error_text_color),
            fontSize = 16.sp,
            fontFamily = FontFamily(listOf(Font(R.font.lato_regular))),
        )
    }
}

/**
 * Each preview wraps the view in PreviewHelper and passes the same pair of sample strings.
 */
@Composable
private fun Preview1() {
    PreviewHelper {
        TwoRowsView("Sample User", "000-000-0000")
    }
}

@Composable
private fun Preview2() {
    PreviewHelper {
        TwoRowsView("Sample User", "000-000-0000")
    }
}

@Composable
private fun Preview3() {
    PreviewHelper {
        TwoRowsView("Sample User", "000-000-0000")
    }
}
