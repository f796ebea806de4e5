/*
 * Shows a retry message in Compose by inflating an XML layout through view binding and filling its
 * title, subtitle and action text views from string resource ids. Tapping the action text calls
 * the optional callback.
 */
package com.dalbenia.smartapprove.util.compose.widgets

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.LayoutPaymentRetryBinding

@Composable
fun RetryView(
    modifier: Modifier = Modifier,
    textResId: Int = R.string.payment_retry_title,
    subTextResId: Int = R.string.payment_retry_sub_title,
    actionTextResId: Int = R.string.payment_retry_action,
    onRetryClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // The update block runs after inflation and again on recomposition, so the texts and click
    // listener are reapplied whenever the parameters change.
    AndroidViewBinding(LayoutPaymentRetryBinding::inflate, modifier) {
        textView.setText(context.getString(textResId))
        subTextView.setText(context.getString(subTextResId))
        actionTextView.setText(context.getString(actionTextResId))
        actionTextView.setOnClickListener {
            // The listener is set even when onRetryClick is null; a tap then does nothing.
            onRetryClick?.invoke()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview1() {
    val context = LocalContext.current
    // Uses every default resource id and only supplies a toast callback.
    RetryView(
        onRetryClick = {
            Toast.makeText(context, "Hello", Toast.LENGTH_SHORT).show()
        }
    )
}
