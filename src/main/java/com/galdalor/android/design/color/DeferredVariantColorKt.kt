@file:JvmName("DeferredVariantColorKt")

package com.galdalor.android.design.color

import com.galdalor.deferredresources.DeferredColor

/**
 * Resolves to colors that can be customized, with varying alpha values, to be lighter or darker
 * as necessary.
 *
 * @param variant The [ColorVariant] to apply to the base color.
 */
public fun DeferredColor.variant(
    variant: ColorVariant,
): DeferredColor {
    // DEFAULT returns the receiver itself, since compositing a transparent foreground would yield
    // the same color.
    return when (variant) {
        ColorVariant.DEFAULT -> this
        else -> DeferredVariantColor(this, variant)
    }
}
