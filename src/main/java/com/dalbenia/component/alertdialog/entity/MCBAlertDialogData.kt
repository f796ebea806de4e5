/*
 * Carries an alert dialog's context, title, message, optional button labels (null by default) and
 * an optional click listener.
 */
package com.dalbenia.component.alertdialog.entity

import android.content.Context
import android.view.View

data class MCBAlertDialogData(
    val context: Context,
    val title: String,
    val message: String,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val neutralButtonText: String? = null,
    val centralBtnText: String? = null,
    val onClickListener: View.OnClickListener?
)
