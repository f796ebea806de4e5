package com.galdalor.android.design.color

import android.content.Context
import android.content.res.ColorStateList
import com.galdalor.deferredresources.DeferredColor

/**
 * Resolves to colors that can be customized, with varying alpha values, to be lighter or darker
 * as necessary.
 *
 * @param base The base [DeferredColor].
 * @param variant The [ColorVariant] to apply to the base color.
 */
public class DeferredVariantColor(private val base: DeferredColor, private val variant: ColorVariant) : DeferredColor {
    /**
     * Resolved on every call, so theme changes are picked up.
     */
    override fun resolve(context: Context): Int {
        return base.resolve(context, variant)
    }

    /**
     * A single-color state list; every state gets the same variant color.
     */
    override fun resolveToStateList(context: Context): ColorStateList {
        return ColorStateList.valueOf(resolve(context))
    }
}
