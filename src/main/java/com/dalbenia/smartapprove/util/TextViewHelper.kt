package com.dalbenia.smartapprove.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * TextViewHelper - A utility class for making substrings within TextView clickable.
 */
object TextViewHelper {

    /**
     * Makes a substring within a TextView clickable with a callback.
     *
     * @param textView The TextView containing the text
     * @param string The complete text string
     * @param clickableSubString The substring to make clickable
     * @param onClicked Callback function executed when the clickable text is tapped
     * @return Boolean indicating success (true) or failure (false)
     */
    fun setSubstringClickable(textView: TextView, string: String, clickableSubString: String, onClicked: (() -> Unit)?): Boolean {
        try {
            // Only the first occurrence is made clickable; an empty substring matches at index 0
            // and yields a zero-length span.
            val startIndex = string.indexOf(clickableSubString)
            if (startIndex == -1) return false

            val endIndex = startIndex + clickableSubString.length
            val spannableString = SpannableString(string)

            // Create the clickable span
            val clickableSpan = object : ClickableSpan() {

                override fun onClick(widget: View) {
                    // Execute the callback when clicked
                    onClicked?.invoke()
                }

                // The super call keeps the link colour from the paint while only the underline is
                // dropped.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Remove underline from the clickable text
                    ds.isUnderlineText = false
                }
            }

            // Apply the clickable span to the substring
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Set the text and enable clicking
            textView.text = spannableString
            // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpan.
            textView.movementMethod = LinkMovementMethod.getInstance()

            // Remove the highlight color when pressed
            textView.highlightColor = Color.TRANSPARENT

            return true
        } catch (e: Exception) {
            // Any failure leaves the TextView text as it was before the call and reports false.
            return false
        }
    }
}
