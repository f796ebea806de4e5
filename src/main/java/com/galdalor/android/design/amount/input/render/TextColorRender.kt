/*
 * Colors the prefix, suffix and entered text of an InputAmountView on each render, based on the
 * current state and on whether the field is resting. The three color properties are vetoable, so
 * assignments made while render() is on the call stack are rejected and only outside callers can
 * change them.
 */
package com.galdalor.android.design.amount.input.render

import android.content.res.ColorStateList
import com.galdalor.android.design.amount.input.InputAmountView
import com.google.android.material.textfield.TextInputEditText
import kotlin.properties.Delegates

internal class TextColorRender(view: InputAmountView) : InputAmountRender(view) {

    enum class State {
        DEFAULT,
        ERROR,
    }

    /**
     * Set by callers before a render; ERROR takes precedence over both the resting and filled
     * tints.
     */
    var state: State = State.DEFAULT

    // True while render() is on the call stack; color changes made from there are vetoed.
    private inline val isCaller: Boolean
        get() = Thread.currentThread().stackTrace.any {
            it.className == TextColorRender::class.qualifiedName && it.methodName == "render"
        }

    var prefix: ColorStateList? by Delegates.vetoable(null) { _, _, _ ->
        !isCaller
    }

    var suffix: ColorStateList? by Delegates.vetoable(null) { _, _, _ ->
        !isCaller
    }

    var text: ColorStateList? by Delegates.vetoable(null) { _, _, _ ->
        !isCaller
    }

    override fun render(view: InputAmountView) = with(view) {
        when (state) {
            State.DEFAULT -> {
                // Resting means unfocused and empty, so a focused empty field is treated as filled
                // and gets the custom colors.
                if (isResting()) tintAsResting(this) else tintAsFilled(this)
            }

            State.ERROR -> tintTextAsError(this)
        }
    }

    private fun InputAmountView.isResting(): Boolean {
        // The elvis operator binds tighter than &&, so a missing editText counts as unfocused and
        // the result then depends on the text check alone.
        return editText?.hasFocus()?.not() ?: true && (editText as? TextInputEditText)?.text.toString().isEmpty()
    }

    private fun tintAsResting(view: InputAmountView) {
        view.editText?.apply {
            this@TextColorRender.text?.let { setTextColor(it) }
            // Resting prefix and suffix take the hint colors; the text color is set only when
            // text is non-null.
            view.setSuffixTextColor(hintTextColors)
            view.setPrefixTextColor(hintTextColors)
        }
    }

    /**
     * Each color left null keeps that part's current color.
     */
    private fun tintAsFilled(view: InputAmountView) {
        // Prefix
        prefix?.run { view.setPrefixTextColor(this) }

        // Suffix
        suffix?.run { view.setSuffixTextColor(this) }

        // Text
        text?.run {
            view.editText?.apply { setTextColor(this@run) }
        }
    }

    private fun tintTextAsError(view: InputAmountView) {
        // All three parts take the view's current error color, and the custom properties are
        // ignored.
        view.prefixTextView.setTextColor(view.errorCurrentTextColors)
        view.suffixTextView.setTextColor(view.errorCurrentTextColors)
        view.editText?.setTextColor(view.errorCurrentTextColors)
    }

}
