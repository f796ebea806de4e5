package com.dalbenia.smartapprove.dashboard.util

import androidx.core.content.ContextCompat
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsStatusBinding

// Pure presentation helper — given a status string and a color hint, configures the
// status chip background tint and text label. No domain / API state.
object PaymentStatusUiHelper {

    fun setup(binding: FragmentPaymentsStatusBinding, status: String, colorCode: String) {
        binding.apply {
            // Any color hint other than "green" or "red", including an empty one, falls back to
            // the neutral tag color.
            constraintPaymentsDetailStatus.background.setTint(ContextCompat.getColor(binding.constraintPaymentsDetailStatus.context,
                when (colorCode) {
                    "green" -> R.color.greenStatus
                    "red" -> R.color.mcb_red
                    else -> R.color.payment_tag_bg
                }))

            textView.text = status
        }
    }
}
