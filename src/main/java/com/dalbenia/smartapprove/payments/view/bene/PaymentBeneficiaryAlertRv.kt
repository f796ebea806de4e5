/*
 * Draws a list of strings as a bulleted block on a grey background, with one row per string made
 * of a small round dot and text in the same error-text colour. The three previews wrap it in
 * PreviewHelper, once with sample entries, once with an empty list and once with the same entries
 * again.
 */
package com.dalbenia.smartapprove.payments.view.bene

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.util.compose.helpers.PreviewHelper

/**
 * Each element becomes its own row in list order, and duplicate strings are drawn twice because
 * nothing filters them.
 */
@Composable
fun PaymentBeneficiaryAlertRv(
    strings: List<String>,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then full width and the grey background, so the
    // background spans every row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.initials_grey)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list adds no rows, so the column has no children and only the caller's modifier
        // can give it any size.
        strings.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 8.dp,
                        bottom = 8.dp,
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The row aligns children to the top, so this 4dp top padding lowers the dot
                // toward the first line of the 14sp text, and it stays there when the text wraps.
                Box(
                    modifier = Modifier.padding(top = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Bullet dot
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(colorResource(R.color.sub_error_text_color))
                    )
                }
                // Text begins 34dp from the start edge: 16dp row padding plus the 6dp dot plus
                // 12dp here.
                Text(
                    text = item,
                    color = colorResource(R.color.sub_error_text_color),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    modifier = Modifier.padding(
                        start = 12.dp,
                    )
                )
            }
        }
    }
}

/**
 * Shows three sample entries, one of them long enough to test wrapping.
 */
@Preview(showBackground = true)
@Composable
private fun Preview1() {
    PreviewHelper {
        PaymentBeneficiaryAlertRv(
            strings = listOf(
                "Elnora Bennett - 1111 2345 6710",
                "Mamie Webb - 0001 2345 6710 ",
                "Mamie Webb - MU 17 BOMM 0101 1010 3030 0200 000 MUR"
            )
        )
    }
}

/**
 * Shows the empty-list case.
 */
@Preview(showBackground = true)
@Composable
private fun Preview2() {
    PreviewHelper {
        PaymentBeneficiaryAlertRv(
            strings = emptyList()
        )
    }
}

/**
 * Uses the same three entries as the first preview.
 */
@Preview(showBackground = true)
@Composable
private fun Preview3() {
    PreviewHelper {
        PaymentBeneficiaryAlertRv(
            strings = listOf(
                "Elnora Bennett - 1111 2345 6710",
                "Mamie Webb - 0001 2345 6710 ",
                "Mamie Webb - MU 17 BOMM 0101 1010 3030 0200 000 MUR"
            )
        )
    }
}
