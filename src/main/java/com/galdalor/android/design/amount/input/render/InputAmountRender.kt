package com.galdalor.android.design.amount.input.render

import com.galdalor.android.design.amount.input.InputAmountView
import java.io.Closeable

/** Represents a single UI render unit for the [InputAmountView] */
internal abstract class InputAmountRender(view: InputAmountView?) : Closeable {

    var view: InputAmountView? = view

    abstract fun render(view: InputAmountView)

    /**
     * Returns null without rendering once the view has been released by close.
     */
    fun render(): Unit? = view?.let { render(it) }

    override fun close() {
        // Drops the view reference so later render calls become no-ops.
        view = null
    }
}
