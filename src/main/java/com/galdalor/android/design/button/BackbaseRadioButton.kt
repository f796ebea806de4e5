/*
 * Adds an error state to a Material radio button, the same way the checkbox does. Turning error on
 * unchecks the button and refreshes the drawable state, which then carries state_error for
 * styling. The starting value is read from the state_error attribute during construction.
 */
package com.galdalor.android.design.button

import android.content.Context
import android.util.AttributeSet
import com.galdalor.android.design.R
import com.google.android.material.radiobutton.MaterialRadioButton

class BackbaseRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.radioButtonStyle,
) : MaterialRadioButton(context, attrs, defStyleAttr) {

    private var _error = false

    var error: Boolean
        get() = _error
        set(value) {
            if (_error != value) {
                _error = value
                // Entering error clears the selection; clearing the error leaves it unchecked.
                if (value) isChecked = false
                // Triggers onCreateDrawableState, so the error flag shows up in the drawable
                // state.
                refreshDrawableState()
            }
        }

    init {
        context
            .obtainStyledAttributes(
                attrs,
                R.styleable.BackbaseRadioButton,
                R.attr.radioButtonStyle,
                0
            )
            .run {
                // Assigns through the setter, so a true attribute also unchecks the button.
                error = getBoolean(R.styleable.BackbaseRadioButton_state_error, false)
                // Returns the TypedArray to the framework; it must not be read after this.
                recycle()
            }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray = when {
        _error.not() -> super.onCreateDrawableState(extraSpace)
        else -> {
            // One extra slot is requested so state_error can be merged into the array.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(drawableState, STATE_ERROR)
        }
    }

    companion object {
        private val STATE_ERROR = intArrayOf(R.attr.state_error)
    }
}
