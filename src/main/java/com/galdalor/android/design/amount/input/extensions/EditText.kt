package com.galdalor.android.design.amount.input.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Show/hide keyboard */
internal fun EditText.showHideKeyboard(show: Boolean) = if (show) showKeyboard() else hideKeyboard()

/** Hide keyboard */
internal fun EditText.hideKeyboard() = getInputMethodManager().hideSoftInputFromWindow(windowToken, 0)

/** Show keyboard */
internal fun EditText.showKeyboard() = getInputMethodManager().showSoftInput(this, 0)

/** Get input method manager */
private fun EditText.getInputMethodManager() = context.getSystemService(
    Context.INPUT_METHOD_SERVICE,
) as InputMethodManager
