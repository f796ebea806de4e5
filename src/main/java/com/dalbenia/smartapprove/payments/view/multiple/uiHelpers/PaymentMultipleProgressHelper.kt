package com.dalbenia.smartapprove.payments.view.multiple.uiHelpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailMultipleBinding

/**
 * Helps with progress state operations.
 */
object PaymentMultipleProgressHelper {

    /**
     * Handle the progress state for payment multiple.
     * @param context Context.
     * @param binding Binding.
     * @param isVisible Boolean. True, disable the button and show its disabled background.
     * False, enable the button and show its enabled background.
     */
    fun setProgress(
        context: Context,
        binding: FragmentPaymentsDetailMultipleBinding,
        isVisible: Boolean
    ) {
        // The two branches must stay symmetric so that a true call followed by a false call
        // restores a clickable button with the enabled background.
        if(isVisible) {
            binding.button.isEnabled = false
            // Setting isEnabled alone does not change the look, so the background is swapped to
            // match the state.
            binding.button.background = ContextCompat.getDrawable(context, R.drawable.mcb_button_disabled_redesign)
        } else {
            binding.button.isEnabled = true
            binding.button.background = ContextCompat.getDrawable(context, R.drawable.mcb_button_enabled_red)
        }
    }
}
