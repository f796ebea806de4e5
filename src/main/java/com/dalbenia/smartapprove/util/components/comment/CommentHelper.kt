/*
 * Builds a comment input inside a given container and later reads its text back. setup inflates
 * the comment layout, attaches a watcher that checks every edit against a string of allowed
 * characters, and replaces the container's children with the new view. getText finds that view
 * again by its root id. Invalid text turns the underline and label red and shows a reason line,
 * and validity is reported through an optional callback.
 */
package com.dalbenia.smartapprove.util.components.comment

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.LayoutComponentCommentBinding

object CommentHelper {
    const val alphabetLargeCase = "QWERTZUIOPASDFGHJKLYXCVBNM"
    const val alphabetSmallCase = "qwertzuiopasdfghjklyxcvbnm"
    const val digits = "0123456789"
    const val space = " "
    const val specialChars = "'/-().,+"

    /**
     * Combines space, both alphabets and digits; specialChars is not included.
     */
    const val spaceAlphabetAnyCaseDigits = "$space$alphabetSmallCase$alphabetLargeCase$digits"

    fun setup(
        commentHolderLayout: ViewGroup,
        title: String,
        titleOptional: String?,
        maxLength: Int,
        allowedChars: String,
        onInvalidText: ((invalidCharacter: String) -> String)? = null,
        onStateChanged: ((isValid: Boolean) -> Unit)? = null
    ) {
        // Inflated without a parent and attached only at the end, after the watcher and the
        // initial state are set.
        val binding = LayoutComponentCommentBinding.inflate(LayoutInflater.from(commentHolderLayout.context))

        // label
        binding.label.text = title

        // label-optional
        binding.labelOptional.apply {
            if (titleOptional.isNullOrEmpty())
                visibility = View.GONE
            else {
                visibility = View.VISIBLE
                text = titleOptional
            }
        }

        // edittext
        binding.edittext.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)

            // add length filter
            filters = arrayOf(InputFilter.LengthFilter(maxLength))

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Re-checks the whole text after each change, so pasted text is handled the same
                // as typed text.
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    var invalidChar = ""

                    // check for invalid characters, keeping the last one found
                    text.forEach {
                        if (!allowedChars.contains(it, ignoreCase = false))
                            invalidChar = it.toString()
                    }

                    if (invalidChar.isNotEmpty()) {
                        // get the invalid-character error message
                        val message = onInvalidText?.invoke(invalidChar) ?: ""

                        // show the reason-error
                        binding.reason.apply {
                            visibility = View.VISIBLE
                            this.text = message
                        }

                        // make the line and label red to indicate error
                        setEditTextDrawableColor(binding.edittext, true)
                        binding.label.setTextColor(
                            ContextCompat.getColor(
                                binding.edittext.context,
                                R.color.component_comment_color_error
                            )
                        )
                        onStateChanged?.invoke(false)
                    } else {
                        // hide the reason-error
                        binding.reason.visibility = View.GONE

                        // keep the line and label in normal colors to indicate normal state
                        setEditTextDrawableColor(binding.edittext)
                        binding.label.setTextColor(
                            ContextCompat.getColor(
                                binding.edittext.context,
                                R.color.component_comment_title
                            )
                        )
                        // An empty text has no invalid characters but is still reported as
                        // invalid.
                        onStateChanged?.invoke(text.isNotEmpty())
                    }

                    // For example, 12 characters with maxLength 200 show "12/200".
                    binding.count.text = "${text.length}/$maxLength"
                }
            })
        }

        // reason
        binding.reason.visibility = View.GONE
        // line
        setEditTextDrawableColor(binding.edittext)
        // count
        binding.count.text = "0/$maxLength"

        // Clearing first means repeated setup calls leave a single comment view for getText to
        // find.
        commentHolderLayout.removeAllViews()
        commentHolderLayout.addView(binding.root)
    }

    fun getText(commentHolderLayout: ViewGroup): String {
        return try {
            // The !! throws when setup has not run on this container. The catch turns that, or any
            // bind failure, into an empty string.
            val binding = LayoutComponentCommentBinding.bind(commentHolderLayout.findViewById(R.id.parent_layout)!!)
            binding.edittext.text.toString()
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Tints the background underline; the default false gives the normal color.
     */
    private fun setEditTextDrawableColor(editText: EditText, isError: Boolean = false) {
        ViewCompat.setBackgroundTintList(
            editText,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    editText.context,
                    if (isError) R.color.component_comment_color_error else R.color.component_comment_color
                )
            )
        )
    }
}
