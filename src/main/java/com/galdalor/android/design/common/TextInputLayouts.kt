package com.galdalor.android.design.common

import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Sets the text of this layout's edit text without notifying [textWatcher], keeping the cursor at the end.
 */
fun TextInputLayout.setText(text: CharSequence?, textWatcher: TextWatcher? = null) {
    val editText = editText ?: return
    // Equal text returns early and leaves the cursor where it was. Null and "" count as different
    // here.
    if (editText.text.toString() == text?.toString()) return
    // Around setText only. A given watcher is added afterwards even if it was not attached before.
    textWatcher?.let { editText.removeTextChangedListener(it) }
    editText.setText(text)
    editText.setSelection(editText.text.length)
    textWatcher?.let { editText.addTextChangedListener(it) }
}

val String.Companion.WHITE_SPACE: String get() = " "
