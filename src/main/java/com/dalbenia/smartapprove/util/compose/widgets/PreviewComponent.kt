package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of one widget at phone width on a background.
 */
@Preview(showBackground = true, widthDp = 360)
annotation class PreviewComponent
