/*
 * Builds chip Tokens by running the block on a fresh, all-null instance.
 */
@file:JvmName("SummaryStackRowChipKt")

package com.galdalor.android.design.header

public fun summaryStackRowChipTokens(block: SummaryStackRowChip.Tokens.() -> Unit): SummaryStackRowChip.Tokens =
    SummaryStackRowChip.Tokens().apply(block)
