/*
 * Concrete toolbar view that inflates its standard layout into itself and hands that layout's
 * toolbar to the base class.
 */
package com.dalbenia.component.toolbar.standard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.appbar.MaterialToolbar
import com.dalbenia.component.databinding.McbToolbarStandardBinding
import com.dalbenia.component.toolbar.base.BaseToolbarView

/**
 * 标准工具栏组件
 */
class StandardToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseToolbarView(context, attrs, defStyleAttr) {

    /**
     * Attached to this view during construction, so the toolbar exists before any base method can
     * call getToolbar.
     */
    private val _binding = McbToolbarStandardBinding.inflate(LayoutInflater.from(context), this, true)
    private val toolbar: MaterialToolbar = _binding.toolbar

    /**
     * Returns the same cached toolbar instance on every call.
     */
    override fun getToolbar(): MaterialToolbar {
        return toolbar
    }
}
