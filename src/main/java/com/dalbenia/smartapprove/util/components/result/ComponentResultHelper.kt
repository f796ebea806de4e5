/*
 * Holds the argument and result keys shared with ComponentResultFragment, plus the view and date
 * helpers it uses. show is called from the screen that opens the result. It registers the close
 * listener before navigating, so the result posted by the fragment's button finds a listener
 * waiting.
 */
package com.dalbenia.smartapprove.util.components.result

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.dalbenia.smartapprove.databinding.FragmentComponentResultBinding
import com.dalbenia.smartapprove.nodex.models.components.result.ComponentResult
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ComponentResultHelper {
    const val COMPONENT_RESULT = "COMPONENT_RESULT_DATA"
    const val COMPONENT_RESULT_MONITOR = "COMPONENT_RESULT_MONITOR"

    internal fun updateCommentVisibility(binding: FragmentComponentResultBinding, visibility: Int) {
        binding.commentBg.visibility = visibility
        binding.commentTitleTextView.visibility = visibility
        binding.commentTextView.visibility = visibility
        binding.commentSpacer.visibility = visibility
    }

    /**
     * Locale.US keeps weekday and month names in English whatever the device locale; the time zone
     * is the device default.
     */
    internal fun getReadableDate(ms: Long, formatter: String): String {
        val format: DateFormat = SimpleDateFormat(formatter, Locale.US)
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = ms
        return format.format(calendar.time)
    }


    fun show(
        fragment: Fragment,
        @IdRes
        navigationId: Int,
        componentResult: ComponentResult,
        onClosed: (() -> Unit)?,
    ) {
        // Only the key matters here; the bundle's true value is ignored, and a later call on the
        // same fragment replaces this listener.
        fragment.setFragmentResultListener(COMPONENT_RESULT_MONITOR) { _, _ ->
            onClosed?.invoke()
        }

        fragment.findNavController().navigate(
            navigationId,
            bundleOf(COMPONENT_RESULT to componentResult)
        )
    }
}
