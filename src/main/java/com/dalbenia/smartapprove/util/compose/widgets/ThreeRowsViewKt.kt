/*
 * Shows up to three stacked, left-aligned, full-width text lines, all in the Lato regular font.
 * The first line is 12sp in sub_error_text_color. The second is 16sp black. The optional third is
 * 16sp in the first line's color. The previews wrap sample values in PreviewHelper to show both
 * the two-line and three-line forms.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper

@Composable
fun ThreeRowsView(
    row1: String,
    row2: String,
    row3: String?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, and fillMaxWidth and wrapContentHeight are chained after
    // it. So the column always fills the width allowed by its constraints and is only as tall as
    // its lines.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = row1,
            color = colorResource(R.color.sub_error_text_color),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.lato_regular)),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        )

        // The 6dp top padding is part of this row's own modifier, so it sets the gap below the
        // first line.
        Text(
            text = row2, color = Color.Black, fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.lato_regular)),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 6.dp),
        )

        // Only null hides the third line. An empty string still creates a Text and its 6dp top
        // padding, so a gap appears below the second line.
        if (row3 != null) {
            Text(
                text = row3, color = colorResource(R.color.sub_error_text_color), fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 6.dp),
            )
        }
    }
}

/**
 * A null row3 here shows the two-line layout.
 */
@Preview(showBackground = true)
@Composable
private fun Preview1() {
    PreviewHelper {
        ThreeRowsView(
            row1 = "Acme Exchange",
            row2 = "-0.00",
            row3 = null
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview2() {
    PreviewHelper() {
        ThreeRowsView(
            row1 = "Sample Holdings",
            row2 = "4.24",
            row3 = "4.82850",
        )
    }
}

/**
 * A row3 of "0" is not null, so the third line is still drawn.
 */
@Preview(showBackground = true)
@Composable
private fun Preview3() {
    PreviewHelper() {
        ThreeRowsView(
            row1 = "Sample Holdings",
            row2 = "878,745.00",
            row3 = "0",
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview4() {
    PreviewHelper() {
        ThreeRowsView(
            row1 = "Demo Account",
            row2 = "123,760.00",
            row3 = "0",
        )
    }
}
