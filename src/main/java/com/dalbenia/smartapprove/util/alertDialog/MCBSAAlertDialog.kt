/*
 * Builds and shows an AppCompat alert dialog from an MCBSAAlertDialogData description, then
 * restyles its buttons. The show method returns early for a finishing Activity and dismisses any
 * dialog it showed before. It then builds the new dialog from resource ids, wires the button and
 * dismiss callbacks, and shows it. Only after show() does setButtonStyle look up each button and
 * apply caps, colour and margins from the same data.
 */
package com.dalbenia.smartapprove.util.alertDialog

import android.app.Activity
import android.app.Dialog
import android.util.TypedValue
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData

class MCBSAAlertDialog {

    /**
     * Keeps the last dialog this instance showed, so a repeat call replaces it instead of stacking
     * a second one.
     */
    private var alertDialog: AlertDialog? = null

    fun show(data: MCBSAAlertDialogData): AlertDialog? {
        // When the context is a finishing Activity, the method returns null and builds nothing.
        if (data.context is Activity) {
            if (data.context.isFinishing)
                return null
        }
        if (alertDialog?.isShowing == true) alertDialog?.dismiss()

        // Title, message, icon and button texts are resource ids resolved through the caller's
        // context, and each null field leaves that part out.
        val builderDialog = AlertDialog.Builder(ContextThemeWrapper(data.context, R.style.alertDialogStyle))
        data.title?.let { builderDialog.setTitle(data.context.resources.getString(it)) }
        data.message?.let { builderDialog.setMessage(data.context.resources.getString(it)) }
        data.icon?.let { builderDialog.setIcon(ContextCompat.getDrawable(data.context, it)) }

        data.positiveButtonText?.let {
            builderDialog.setPositiveButton(
                data.context.resources.getString(it)
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The dialog is dismissed before the callback runs, so the listener receives an
                // already dismissed Dialog.
                data.positiveButtonListener?.invoke(dialogInterface as Dialog)
            }
        }
        data.negativeButtonText?.let {
            builderDialog.setNegativeButton(
                data.context.resources.getString(it)
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                data.negativeButtonListener?.invoke(dialogInterface as Dialog)
            }
        }

        // Because each button handler dismisses first, this listener also fires after any button
        // press, not only on cancel.
        data.dismissListener?.let { dismissListener ->
            builderDialog.setOnDismissListener { dismissListener() }
        }

        builderDialog.setCancelable(data.isCancelable)
        alertDialog = builderDialog.create()
        alertDialog?.show()

        // Styling follows show(), so the buttons are looked up on the dialog that is already on
        // screen.
        alertDialog?.let {
            val positiveButton = it.getButton(AlertDialog.BUTTON_POSITIVE)
            setButtonStyle(positiveButton, data, isForPositive = true)
            val negativeButton = it.getButton(AlertDialog.BUTTON_NEGATIVE)
            setButtonStyle(negativeButton, data, isForPositive = false)
        }
        return alertDialog
    }

    private fun setButtonStyle(button: Button, alertDialogData: MCBSAAlertDialogData, isForPositive: Boolean) {
        button.isAllCaps = alertDialogData.buttonIsAllCaps

        val textColor = if (isForPositive) alertDialogData.positiveButtonTextColour
        else alertDialogData.negativeButtonTextColour

        textColor?.let { button.setTextColor(ContextCompat.getColor(alertDialogData.context, it)) }

        // The pair holds optional dimension ids for start and end, and a null half gives 0. For
        // example, (someDimen, null) sets the start margin to that dimension's pixel value and the
        // end margin to 0.
        val startEndMargin =
            if (isForPositive) alertDialogData.positiveButtonMarginStartEnd else alertDialogData.negativeButtonMarginStartEnd

        startEndMargin?.let {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // The dimension is already in pixels, so it is applied as pixels without further
            // scaling.
            val marginStart = it.first?.let { start ->
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    button.context.resources.getDimension(start),
                    alertDialogData.context.resources.displayMetrics
                ).toInt()
            } ?: 0

            val marginEnd = it.second?.let { end ->
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    button.context.resources.getDimension(end),
                    alertDialogData.context.resources.displayMetrics
                ).toInt()
            } ?: 0
            layoutParams.marginStart = marginStart
            layoutParams.marginEnd = marginEnd

            // This replaces the button's layout params entirely with WRAP_CONTENT sizing plus
            // these margins.
            button.layoutParams = layoutParams
        }
    }
}
