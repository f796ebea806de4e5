/*
 * Puts a labelled switch into a holder, replacing the holder's children, and passes each change of
 * the checked state to the optional callback.
 */
package com.dalbenia.smartapprove.util.components.toggle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalbenia.smartapprove.databinding.LayoutComponentToggleBinding

object ToggleHelper {
    fun setup(
        switchHolderLayout: ViewGroup,
        text: String,
        onCheckChanged: ((isChecked: Boolean) -> Unit)?,
    ) {
        val layoutBinding = LayoutComponentToggleBinding.inflate(
            LayoutInflater.from(switchHolderLayout.context)
        )

        layoutBinding.switchButton.apply {

            this.text = text

            // Only changes made after this listener is attached reach onCheckChanged; the switch's
            // starting state is never reported.
            setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckChanged?.invoke(isChecked)
            }
        }

        switchHolderLayout.apply {
            removeAllViews()
            addView(layoutBinding.root)
        }
    }

}
