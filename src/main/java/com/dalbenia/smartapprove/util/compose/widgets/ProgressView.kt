/*
 * Shows a progress indicator inflated from an XML layout through view binding, filling whatever
 * space the caller's modifier allows.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding

import com.dalbenia.smartapprove.databinding.LayoutProgressBinding

@Composable
fun ProgressView(modifier: Modifier = Modifier) {
    return AndroidViewBinding(
        factory = LayoutProgressBinding::inflate,
        modifier = modifier.fillMaxSize()
    ) {
        // The update block runs after inflation and on recomposition, so the indicator is always
        // set visible.
        progress.visibility = View.VISIBLE
    }
}

@Composable
@Preview
private fun Preview1() {
    ProgressView()
}
