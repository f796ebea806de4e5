/*
 * A shared Compose spacing constant, an 8 dp padding.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DPaddings {
    val padding8: Dp = 8.dp
}
