package com.galdalor.android.design.header

import android.view.View
import androidx.annotation.StyleRes

/**
 * One row of a summary stack; rowStyle is passed as the default style attribute to the view each
 * subclass builds.
 */
public sealed class SummaryStackRow(@StyleRes public val rowStyle: Int) {

    /**
     * Creates the view that shows this row inside [parent].
     */
    internal abstract fun build(parent: SummaryStackView): View
}
