/*
 * Shows one non-cancelable themed dialog at a time, built from MCBAlertDialogData, with a title, a
 * message and up to four buttons. show replaces any dialog still on screen. Each button click runs
 * the shared listener and then dismiss, which clears the stored dialog.
 */
package com.dalbenia.component.alertdialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.galdalor.android.design.button.BackbaseButton
import com.dalbenia.component.R
import com.dalbenia.component.alertdialog.entity.MCBAlertDialogData
import com.dalbenia.component.databinding.McbAlertDialogViewBinding

class MCBAlertDialog {

    /**
     * Holds the dialog most recently built. It is null after dismiss, so a later dismiss does
     * nothing.
     */
    private var alertDialog: AlertDialog? = null

    fun show(data: MCBAlertDialogData) {

        // Check the activity is not finishing
        if (data.context is Activity) {
            // Skips showing when the hosting activity is already finishing.
            if (data.context.isFinishing) {
                return
            }
        }

        // Only the last dialog is tracked, so a visible one is closed before the field is
        // overwritten.
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        val context = ContextThemeWrapper(data.context, com.dalbenia.component.R.style.mcbAlertDialog)

        alertDialog = AlertDialog.Builder(context).create()

        val binding = McbAlertDialogViewBinding.inflate(LayoutInflater.from(context), null, false)

        with(binding) {
            with(dialogTitle) {
                text = data.title
                // TextUtils.isEmpty is true for null and for an empty string, so either one hides
                // the title. The same holds for the message below.
                if (TextUtils.isEmpty(data.title)) {
                    visibility = View.GONE
                }
            }

            with(dialogMessage) {
                text = data.message
                if (TextUtils.isEmpty(data.message)) {
                    visibility = View.GONE
                }
            }

            // All four buttons share one listener, which can tell them apart by comparing the
            // clicked view's id with AlertDialogButtonType.
            handleCTA(data.positiveButtonText, positiveButton, data.onClickListener)
            handleCTA(data.negativeButtonText, negativeButton, data.onClickListener)
            handleCTA(data.neutralButtonText, neutralButton, data.onClickListener)
            handleCTA(data.centralBtnText, centralButton, data.onClickListener)
        }

        alertDialog?.let {
            it.setView(binding.root)
            // Back presses and outside touches don't close the dialog; only a button or dismiss
            // does.
            it.setCancelable(false)
            it.show()
        }
    }

    /**
     * A null text hides the button, while an empty string still shows it. On click the listener
     * runs first, then the dialog closes.
     */
    private fun handleCTA(ctaText: String?, btnView: BackbaseButton?, onClickListener: View.OnClickListener?) =
        if (ctaText != null && btnView != null) {
            btnView.visibility = View.VISIBLE
            btnView.text = ctaText
            btnView.setOnClickListener {
                onClickListener?.onClick(it)
                dismiss()
            }
        } else {
            btnView?.visibility = View.GONE
        }

    object AlertDialogButtonType {
        val POSITIVE_BUTTON = com.dalbenia.component.R.id.positive_button
        val NEGATIVE_BUTTON = com.dalbenia.component.R.id.negative_button
        val NEUTRAL_BUTTON = com.dalbenia.component.R.id.neutral_button
        val CENTRAL_BUTTON = com.dalbenia.component.R.id.central_button
    }

    /**
     * Does nothing if the context check reports a finishing activity or no dialog is held.
     * Otherwise it closes the dialog and drops the reference.
     */
    fun dismiss() {
        // Check the activity is not finishing
        val contextHasFinished: Boolean =
            when (val context = alertDialog?.context) {
                is Activity -> context.isFinishing
                is Fragment -> context.activity?.isFinishing ?: false
                else -> false
            }
        if (contextHasFinished) {
            return
        }

        alertDialog?.let {
            it.dismiss()
            alertDialog = null
        }
    }
}
