/*
 * Factory functions that pair plain or deferred text with the primary or secondary text style
 * attribute, so callers need not pass the attribute themselves.
 */
@file:JvmName("SummaryStackRowKt")

package com.galdalor.android.design.header

import com.galdalor.android.design.R
import com.galdalor.deferredresources.DeferredText

public fun summaryStackRowTextPrimary(text: CharSequence): SummaryStackRowText =
    SummaryStackRowText(text, R.attr.summaryStackTextPrimaryStyle)

public fun summaryStackRowTextSecondary(text: CharSequence): SummaryStackRowText =
    SummaryStackRowText(text, R.attr.summaryStackTextSecondaryStyle)

/**
 * The deferred variants return a SummaryStackRowDeferredText, whose text is resolved only when the
 * row's view is built.
 */
public fun summaryStackRowDeferredTextPrimary(text: DeferredText): SummaryStackRowDeferredText =
    SummaryStackRowDeferredText(text, R.attr.summaryStackTextPrimaryStyle)

public fun summaryStackRowDeferredTextSecondary(text: DeferredText): SummaryStackRowDeferredText =
    SummaryStackRowDeferredText(text, R.attr.summaryStackTextSecondaryStyle)
