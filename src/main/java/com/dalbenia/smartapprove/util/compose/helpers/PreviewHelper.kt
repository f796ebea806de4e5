/*
 * Wraps composable content in a MaterialTheme and Surface so previews render with theme colours
 * and background.
 */
package com.dalbenia.smartapprove.util.compose.helpers

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
fun PreviewHelper(content: @Composable () -> Unit) {
    MaterialTheme {
        Surface {
            content()
        }
    }
}
