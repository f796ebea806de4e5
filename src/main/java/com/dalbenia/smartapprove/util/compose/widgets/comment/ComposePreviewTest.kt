package com.dalbenia.smartapprove.util.compose.widgets.comment

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of the comment widgets at phone width on a background.
 */
@Preview(showBackground = true, widthDp = 360)
annotation class ComposePreviewTest
