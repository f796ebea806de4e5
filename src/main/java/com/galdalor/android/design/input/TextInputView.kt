package com.galdalor.android.design.input

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.galdalor.android.design.R
import com.galdalor.deferredresources.DeferredDimension
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/**
 * A [TextInputLayout] that encapsulates the styling of labels for both pre-filled inputs and floating inputs.
 * A `TextInputView` empowers you to present your label as a self-contained but flexible view,
 * allowing you to have a greater degree of control over the presentation of the input.
 */
class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyle) {

    private var textInputLabel: MaterialTextView? = null

    init {
        // Attributes are read through the view's own context rather than the constructor argument.
        val themedContext = this.context
        // The label view must exist before attributes are applied, because the property setters
        // write straight to it.
        initializeView()
        initializeWithViewAttrs(themedContext, attrs, defStyle)
    }

    /**
     * The text that appears as a label to the associated [TextInputEditText]
     *
     * @see com.galdalor.android.design.R.styleable.TextInputView_labelText
     * @see com.galdalor.android.design.R.styleable.TextInputView_labelEnabled
     */
    var labelText: String? = null
        set(value) {
            // Surrounding whitespace is dropped, so " Name " is stored and shown as "Name"; null
            // clears the label.
            field = value?.trim()
            textInputLabel?.text = field
        }

    /**
     * Indicates that a label is visible
     *
     * @see com.galdalor.android.design.R.styleable.TextInputView_labelEnabled
     */
    var isLabelVisible: Boolean = false
        set(value) {
            field = value
            // Only hides or shows the label view; the text is kept, so turning it back on shows
            // the last label.
            textInputLabel?.isVisible = value
        }

    private fun initializeView() {
        textInputLabel = MaterialTextView(context, null, R.attr.textAppearanceFormLabel).apply {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = DeferredDimension.Attribute(R.attr.spacerSmall).resolveAsSize(context)
        }
        // Index 0 puts the label above every child the layout already holds, including the input
        // frame.
        textInputLabel?.let { addView(it, 0, layoutParams) }
    }

    private fun initializeWithViewAttrs(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ): TypedArray {
        val viewStyled: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TextInputView, defStyle, 0)
        val labelValue = viewStyled.getString(R.styleable.TextInputView_labelText)

        labelValue?.let {
            labelText = it
        }

        isLabelVisible = viewStyled.getBoolean(R.styleable.TextInputView_labelEnabled, false)
        textInputLabel?.isVisible = isLabelVisible
        // Reapplies the label state in case the views changed before the attributes were read;
        // without a labelText attribute this leaves the label empty.
        textInputLabel?.text = labelText
        // The array must not be read after recycle, so the returned value is only usable as a
        // handle, not for attribute lookups.
        viewStyled.recycle()

        return viewStyled
    }
}
