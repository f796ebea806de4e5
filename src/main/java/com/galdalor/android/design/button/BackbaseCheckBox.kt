/*
 * Adds an error state to a Material checkbox. Setting error to true unchecks the box and adds
 * state_error to the drawable state, so state-list resources can style the error look. The
 * starting value comes from the state_error XML attribute, read during construction.
 */
package com.galdalor.android.design.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.withStyledAttributes
import com.galdalor.android.design.R
import com.google.android.material.checkbox.MaterialCheckBox

@Suppress("unused")
class BackbaseCheckBox @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.checkBoxStyle,
) : MaterialCheckBox(context, attrs, defStyleAttr) {

    private var _error = false

    var error: Boolean
        get() = _error
        set(value) {
            if (_error != value) {
                _error = value
                // Entering error clears the check, but leaving error does not re-check the box.
                if (value) isChecked = false
                // Makes the view rebuild its drawable state through onCreateDrawableState.
                refreshDrawableState()
            }
        }

    init {
        // Going through the setter here unchecks the box when the attribute is true; with a null
        // context, no attributes are read.
        context?.withStyledAttributes(
            set = attrs,
            attrs = R.styleable.BackbaseCheckBox,
            defStyleAttr = R.attr.checkBoxStyle,
            defStyleRes = 0
        ) {
            error = getBoolean(R.styleable.BackbaseCheckBox_state_error, false)
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray = when {
        _error.not() -> super.onCreateDrawableState(extraSpace)
        else -> {
            // Asks for one extra slot so mergeDrawableStates has room to append state_error.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(drawableState, STATE_ERROR)
        }
    }

    companion object {
        private val STATE_ERROR = intArrayOf(R.attr.state_error)
    }
}
