/*
 * A ConstraintLayout that inflates its button layout as its own children, fills the icon and label
 * from XML attributes, and passes its enabled state on to both children. The constructor inflates
 * the binding first and only then applies attributes, because both the attribute step and
 * setEnabled write through that binding.
 */
package com.galdalor.designsystem.ui.button

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdalor.designsystem.R
import com.galdalor.designsystem.databinding.McbActionButtonBinding
import com.galdalor.designsystem.util.getStyleableAttributeDrawable
import com.galdalor.designsystem.util.getStyleableAttributeString

/**
 * Generic class for Action Button.
 */
class ActionButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: McbActionButtonBinding

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        binding = McbActionButtonBinding.inflate(LayoutInflater.from(context), this, true)
        setupAttrs(attrs)
    }

    @SuppressLint("Recycle")
    private fun setupAttrs(attrs: AttributeSet?) {
        // Without attributes, as when built from code, the icon and text keep the values from the
        // inflated layout.
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.McbActionButton,
                0,
                0
            )
            val actionIcon = array.getStyleableAttributeDrawable(
                R.styleable.McbActionButton_actionIcon
            )
            // An unset actionText comes back as an empty string, so the label is cleared rather
            // than left at its layout value.
            val actionText = array.getStyleableAttributeString(
                R.styleable.McbActionButton_actionText
            )
            binding.avatarIcon.icon = actionIcon
            binding.quickActionText.text = actionText
        }
    }

    /**
     * Children do not follow their parent's enabled state by themselves, so it is copied to both.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.let {
            it.avatarIcon.isEnabled = enabled
            it.quickActionText.isEnabled = enabled
        }
    }
}
