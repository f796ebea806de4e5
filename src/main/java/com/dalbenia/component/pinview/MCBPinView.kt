/*
 * Builds a PIN entry from one input field, edtPinViewPlaceHolder, that takes the keystrokes, and a
 * row of per-digit fields that only display them. Each text change on the input field runs
 * afterTextChanged, which writes the newest digit into its 1-based field and clears the field
 * after it, so typing and deleting both keep the row in step with the input. Attributes must be
 * read before the length filter and the digit fields are built, because both depend on pinLength.
 * Error state is kept in hasError and shown as the underline tint of every digit field.
 */
package com.dalbenia.component.pinview

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.galdalor.designsystem.util.getStyleableAttributeBoolean
import com.galdalor.designsystem.util.getStyleableAttributeInteger
import com.dalbenia.component.R
import com.dalbenia.component.databinding.McbPinViewBinding
import com.dalbenia.component.extensions.hideKeyboard
import com.dalbenia.component.extensions.showKeyboard
import com.dalbenia.component.pinview.transformation.BiggerDotPasswordTransformationMethod

class MCBPinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), TextWatcher {

    /**
     * Replaced in setAttributes from the pinLength attribute during init, before the length filter
     * and the digit fields use it.
     */
    private var pinLength = 6 // default length
    private var hasError = false
    private var hasAnimatedTransformation = false
    /**
     * Milliseconds a typed digit stays readable before the dot mask is applied, used only when
     * hasAnimatedTransformation is true.
     */
    private var animatedTransformationDelay: Long = 0

    /**
     * Receives the whole input text on every change, including each shortened value while clearPin
     * removes digits one by one.
     */
    var listenerPinValue: ((pin: String) -> Unit)? = null
    /**
     * Told true when the last position is written and false when it is cleared or the pin is
     * cleared; reaching full length reports false, then true, within one change.
     */
    var listenerAllDigitsFilled: ((isAllDigitsFilled: Boolean) -> Unit)? = null
    var listenerFocusChangePinView: ((hasFocus: Boolean) -> Unit)? = null

    /**
     * Declared above init so the binding exists when init runs, since Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    private val binding = McbPinViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Must come first: the length filter and the number of digit fields both read pinLength.
        setAttributes(context, attrs)
        initComponents()
        populatePinFields()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // not needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // not needed
    }

    /**
     * Example with pinLength 6: typing a third digit gives length 3, so field 3 is cleared, set to
     * the new digit, and field 4 is cleared; deleting from 3 digits to 2 rewrites field 2 and
     * clears field 3, which held the removed digit.
     */
    override fun afterTextChanged(userInput: Editable?) {
        userInput?.let {
            listenerPinValue?.invoke(it.toString())
            val pin = it.toString()
            val digitArray = pin.toCharArray()
            val enteredLength = digitArray.size
            // For empty input this gets position 0, which clearCharAt maps to the first field.
            clearCharAt(enteredLength) // clear last pin
            if (enteredLength != 0) {
                setCharAt(enteredLength, digitArray[enteredLength - 1].toString()) // set current pin
                // At full length this asks for position pinLength + 1, which has no child, so
                // nothing is cleared.
                clearCharAt(enteredLength + 1) // clear next pin
            }
        }
    }

    private fun setAttributes(context: Context, attrs: AttributeSet? = null) {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.MCBPinView, 0, 0)) {
            pinLength = getStyleableAttributeInteger(R.styleable.MCBPinView_pinLength)
            hasAnimatedTransformation = getStyleableAttributeBoolean(
                R.styleable.MCBPinView_hasAnimatedTransformation,
                false
            )
            animatedTransformationDelay =
                getStyleableAttributeInteger(R.styleable.MCBPinView_animatedTransformationDelay)
                    .toLong()
        }
    }

    private fun initComponents() {
        with(binding) {
            edtPinViewPlaceHolder.apply {
                // Limits the input to pinLength characters, so positions written by
                // afterTextChanged never exceed the number of digit fields.
                filters = arrayOf(InputFilter.LengthFilter(pinLength))
                addTextChangedListener(this@MCBPinView)
                setOnFocusChangeListener { _, hasFocus ->
                    listenerFocusChangePinView?.invoke(hasFocus)
                    // Tint priority: focus shows black, then an error shows primary_default, then
                    // an empty input shows light grey, otherwise black.
                    when {
                        hasFocus -> setPinFieldUnderlineColor(com.galdalor.designsystem.R.color.neutral_black)
                        hasError -> setPinFieldUnderlineColor(com.galdalor.designsystem.R.color.primary_default)
                        text?.isEmpty() == true -> setPinFieldUnderlineColor(com.galdalor.designsystem.R.color.neutral_light_grey)
                        else -> setPinFieldUnderlineColor(com.galdalor.designsystem.R.color.neutral_black)
                    }
                }
            }
            // Tapping this view moves focus to the input field and opens the keyboard.
            clickViewPinView.setOnClickListener {
                edtPinViewPlaceHolder.requestFocus()
                edtPinViewPlaceHolder.showKeyboard()
            }
        }
    }

    /**
     * populate the number of fields based on the intended length of the pin
     */
    private fun populatePinFields() {
        with(binding) {
            if (pinLength > 0) {
                // Appends one inflated field per digit; the other methods address digit position i
                // as child index i - 1.
                for (i in 1..pinLength) {
                    val pinViewField =
                        LayoutInflater.from(containerPinViewFields.context)
                            .inflate(R.layout.mcb_pin_view_field, null) as AppCompatEditText
                    containerPinViewFields.addView(pinViewField)
                }
            }
        }
    }

    /**
     * Gets the current value of the pin
     */
    fun getPin() = with(binding) { edtPinViewPlaceHolder.text.toString() }

    /**
     * Clears the entered pin
     */
    fun clearPin() {
        // Removes one character per setText so afterTextChanged clears each digit field in turn:
        // for "123" the steps "12", "1" and "" clear fields 3, 2 and 1, whereas setting "" at once
        // would clear only field 1.
        val pinSize = getPin().length
        repeat(pinSize) {
            val cleared = getPin().dropLast(1)
            binding.edtPinViewPlaceHolder.setText(cleared)
        }
        listenerAllDigitsFilled?.invoke(false)
        // Also resets hasError to false through setError.
        removeFocus()
        setPinFieldUnderlineColor(com.galdalor.designsystem.R.color.neutral_light_grey)
    }

    /**
     * Sets if the pin has yielded an error
     */
    fun setError(isError: Boolean) {
        hasError = isError
        showError()
    }

    /**
     * Highlights the underline for the entire pin
     */
    private fun showError() {
        if (hasError) {
            clearPin()
            // clearPin drops the error flag through removeFocus, so it is set again here.
            hasError = true
            setPinFieldUnderlineColor(com.galdalor.designsystem.R.color.primary_default)
        }
    }

    /**
     * Autofills the pin using the passed value
     */
    fun autoFillPin(pinValue: String) {
        // Clears the error flag first; a value whose length differs from pinLength is then ignored
        // and the entered pin is left as it was.
        setError(false)
        if (pinValue.length != pinLength) return
        pinValue.forEachIndexed { index, char ->
            val digit = char.toString()
            // Positions are 1-based, so writing the last digit hides the keyboard and reports all
            // digits filled.
            setCharAt(index + 1, digit)
        }
        with(binding) {
            edtPinViewPlaceHolder.apply {
                // Setting the text also runs afterTextChanged, which notifies listenerPinValue and
                // rewrites the last field.
                setText(pinValue)
                // Puts the cursor at the end so a later deletion removes the final digit.
                setSelection(pinValue.length)
            }
        }
        setPinFieldUnderlineColor(com.galdalor.designsystem.R.color.neutral_black)
    }

    /**
     * Sets the char at a provided position
     * Also sets the transformation for visibility
     */
    private fun setCharAt(position: Int, charAtIndex: String) {
        with(binding) {
            // Position is 1-based; an index past the last child gives null and the field update is
            // skipped.
            val pinViewField =
                containerPinViewFields
                    .getChildAt(position - 1) as AppCompatEditText?
            pinViewField?.let {
                pinViewField.setText(charAtIndex)
                setTransformationMethod(it, true)
            }
            // Completion is reported from the position alone, even when no field exists at that
            // index.
            if (position == pinLength) {
                edtPinViewPlaceHolder.hideKeyboard()
                listenerAllDigitsFilled?.invoke(true)
            }
        }
    }

    /**
     * Clears the char at a provided position
     * Also sets the transformation for invisibility
     */
    private fun clearCharAt(position: Int) {
        with(binding) {
            // Positions 0 and 1 both address child 0; larger positions address position - 1, and
            // positions past the last field give null.
            val pinViewField = containerPinViewFields.getChildAt(
                if (position > 0) position - 1 else position
            ) as AppCompatEditText?
            pinViewField?.let {
                it.text?.clear()
                setTransformationMethod(it, false)
            }
            // Clearing the final position tells the listener the pin is no longer complete.
            if (position == pinLength) {
                listenerAllDigitsFilled?.invoke(false)
            }
        }
    }

    /**
     * Sets the text transformation for visibility
     */
    private fun setTransformationMethod(
        pinViewField: AppCompatEditText,
        isPasswordTyped: Boolean
    ) {
        when (isPasswordTyped) {
            true -> {
                if (hasAnimatedTransformation) {
                    // Posts the mask to the main thread after the delay, so the typed digit stays
                    // readable for animatedTransformationDelay milliseconds.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            pinViewField.transformationMethod = BiggerDotPasswordTransformationMethod
                        },
                        animatedTransformationDelay
                    )
                } else {
                    pinViewField.transformationMethod = BiggerDotPasswordTransformationMethod
                }
            }
            else -> pinViewField.transformationMethod = null
        }
    }

    /**
     * Sets the color of the underline for the entire pin
     */
    private fun setPinFieldUnderlineColor(colorID: Int) {
        // Tints every digit field with one color for all states, looked up through the field's own
        // context.
        if (pinLength > 0) {
            for (i in 1..pinLength) {
                (binding.containerPinViewFields.getChildAt(i - 1) as AppCompatEditText?)?.let {
                    it.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(it.context, colorID)
                    )
                }
            }
        }
    }

    /**
     * Shows the keyboard for the pin field
     */
    fun requestPINFocus() {
        binding.edtPinViewPlaceHolder.showKeyboard()
    }

    /**
     * remove focus when there is no need for keyboard
     */
    fun removeFocus() {
        // Clears the error flag without repainting the tint, then hides the keyboard; the entered
        // text is left unchanged.
        setError(false)
        binding.edtPinViewPlaceHolder.hideKeyboard()
    }
}
