package com.dalbenia.smartapprove.util.compose.widgets.comment

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of the comment widgets on a white background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class ComposePreviewTest
