/*
 * A frame layout that inflates a progress-bar layout into itself and can make that layout's root
 * clickable, so the overlay absorbs touches meant for views beneath it in the parent. The
 * constructor reads the styled attribute into a flag, except in the layout editor, and then
 * applies that flag once.
 */
package com.dalbenia.component.progressbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalbenia.component.R
import com.dalbenia.component.databinding.McbViewProgressBarBinding

class MCBProgressBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val binding = McbViewProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var disableAllViewsOnParent: Boolean = true

    init {
        if (!isInEditMode) {
            loadCustomAttributesAndStyles(attrs)
        }
        configureViews()
    }

    private fun configureViews() {
        disableOrEnableViewsOnParentGroup(disableAllViewsOnParent)
    }

    private fun loadCustomAttributesAndStyles(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MCBProgressBarView)
        try {
            // If the attribute is absent this yields false, replacing the field's initial true;
            // true is kept without the attribute only in edit mode.
            disableAllViewsOnParent = typedArray.getBoolean(
                R.styleable.MCBProgressBarView_disableAllViewsOnParent,
                false
            )
        } finally {
            // Recycling in finally releases the typed array even if reading the attribute throws.
            typedArray.recycle()
        }
    }


    /**
     * Enable or disable all the views of the parent by letting the progress view take the clicks.
     * @param disable whether the views on the parent are disabled
     */
    fun disableOrEnableViewsOnParentGroup(disable: Boolean) {
        // A clickable root consumes touch events instead of letting them pass through to the views
        // it covers.
        binding.rootProgressView.isClickable = disable
    }
}
