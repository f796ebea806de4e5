package com.dalbenia.smartapprove.nodex.models.util

import android.app.Dialog
import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What MCBSAAlertDialog shows: texts are string resources, colours and margins resource ids.
 */
data class MCBSAAlertDialogData(
    val context: Context,
    @StringRes var title: Int? = null,
    @StringRes var message: Int? = null,
    @StringRes var positiveButtonText: Int? = null,
    @StringRes var negativeButtonText: Int? = null,
    var positiveButtonListener: ((Dialog) -> Unit)? = null,
    var negativeButtonListener: ((Dialog) -> Unit)? = null,
    var dismissListener: (() -> Unit)? = null,
    @DrawableRes var icon: Int? = null,
    var isCancelable: Boolean = true,
    var buttonIsAllCaps: Boolean = false,
    @ColorRes var positiveButtonTextColour: Int? = null,
    @ColorRes var negativeButtonTextColour: Int? = null,
    var positiveButtonMarginStartEnd: Pair<Int?, Int?>? = null,
    var negativeButtonMarginStartEnd: Pair<Int?, Int?>? = null
)
