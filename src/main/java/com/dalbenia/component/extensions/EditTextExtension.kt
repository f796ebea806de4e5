/*
 * Helpers that show or hide the soft keyboard for an EditText through the system
 * InputMethodManager. Showing enables and refocuses the field before asking for the keyboard.
 * Hiding drops focus and closes the keyboard by window token.
 */
package com.dalbenia.component.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

internal fun EditText.showKeyboard() {
    val inputManager: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Enabled first, since a disabled field takes neither focus nor the keyboard.
    this.isEnabled = true
    // Focus is cleared before it is requested, so focus listeners fire again even when the field
    // already had focus.
    clearFocus()
    requestFocus()
    inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

internal fun EditText.hideKeyboard() {
    val inputManager: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    clearFocus()
    inputManager.hideSoftInputFromWindow(this.windowToken, 0)
}
