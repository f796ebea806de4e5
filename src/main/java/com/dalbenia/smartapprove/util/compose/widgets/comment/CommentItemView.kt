/*
 * Renders one comment as a grey, round-cornered box holding the comment text, with an attribution
 * line set 12dp below it. Both texts share one colour, font and 14sp size. The caller's modifier
 * reaches only the outer column, and three previews draw the view with the same sample values
 * inside PreviewHelper.
 */
package com.dalbenia.smartapprove.util.compose.widgets.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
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
 * The caller's modifier comes first in the chain, so any size or padding it sets applies outside
 * the full-width, content-height column.
 */
@Composable
fun CommentsItemView(
    comment: String,
    commentedBy: String,
    modifier: Modifier = Modifier
) {
    // The column stacks the comment box above the attribution, both aligned to the start edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clip comes before the background, so the grey fill follows the 4dp rounded corners;
        // swapping the two would paint square corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(shape = RoundedCornerShape(4.dp))
                .background(color = colorResource(id = R.color.initials_grey)),
            contentAlignment = Alignment.TopStart
        ) {
            // The padding sits on the text rather than the box, so the box keeps its full width
            // while the comment is inset 16dp on every side.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                text = comment,
                color = colorResource(R.color.sub_error_text_color),
                fontFamily = FontFamily(Font(R.font.lato_regular)),
                fontSize = 14.sp,
            )
        }
        // The attribution is shown exactly as passed, so any prefix or relative time must already
        // be in commentedBy, as the previews do.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 12.dp),
            text = commentedBy,
            color = colorResource(R.color.sub_error_text_color),
            fontFamily = FontFamily(Font(R.font.lato_regular)),
            fontSize = 14.sp,
        )
    }

}

/**
 * PreviewHelper wraps each preview, so it supplies whatever surrounds the view there.
 */
@Preview(showBackground = true)
@Composable
private fun Preview1() {
    PreviewHelper {
        CommentsItemView(
            modifier = Modifier,
            comment = "SessionStartModel.generateNonce(): generate a nonce on every start if user's wallet authentication is set \"required\"",
            commentedBy = "Commented By : Jane Doe (0.3M ago)"
        )
    }
}

/**
 * Uses the same arguments as the first preview.
 */
@Preview(showBackground = true)
@Composable
private fun Preview2() {
    PreviewHelper {
        CommentsItemView(
            modifier = Modifier,
            comment = "SessionStartModel.generateNonce(): generate a nonce on every start if user's wallet authentication is set \"required\"",
            commentedBy = "Commented By : Jane Doe (0.3M ago)"
        )
    }
}


/**
 * Uses the same arguments as the first preview.
 */
@Preview(showBackground = true)
@Composable
private fun Preview3() {
    PreviewHelper {
        CommentsItemView(
            modifier = Modifier,
            comment = "SessionStartModel.generateNonce(): generate a nonce on every start if user's wallet authentication is set \"required\"",
            commentedBy = "Commented By : Jane Doe (0.3M ago)"
        )
    }
}
