/*
 * Vertical gradient drawables built from deferred colors, drawn top to bottom. Each subclass
 * builds its two stops in resolveGradient, and resolve returns the same result typed as a plain
 * Drawable. Colors are resolved against the given context on every call, so each call returns a
 * new GradientDrawable.
 */
package com.galdalor.android.design.color

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.galdalor.deferredresources.DeferredColor
import com.galdalor.deferredresources.DeferredDrawable

public sealed class GradientToken : DeferredDrawable {

    public abstract fun resolveGradient(context: Context): GradientDrawable

    public class WithBottomColor(public val bottom: DeferredColor) : GradientToken() {

        override fun resolve(context: Context): Drawable {
            return resolveGradient(context)
        }

        /**
         * The top stop composites white at alpha 77 (about 30%) over the color, and the bottom
         * stop is the plain color.
         */
        override fun resolveGradient(context: Context): GradientDrawable {
            return GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    bottom.resolve(context, ColorVariant.LIGHTER),
                    bottom.resolve(context)
                )
            )
        }
    }

    public class WithTopColor(public val top: DeferredColor) : GradientToken() {

        override fun resolve(context: Context): Drawable {
            return resolveGradient(context)
        }

        /**
         * The bottom stop composites black at alpha 77 over the color, which darkens it by about
         * 30%.
         */
        override fun resolveGradient(context: Context): GradientDrawable {
            return GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    top.resolve(context),
                    top.resolve(context, ColorVariant.DARKER)
                )
            )
        }
    }

    /**
     * Both stops are taken as given, with no color variant applied.
     */
    public class Vertical(private val top: DeferredColor, private val bottom: DeferredColor) : GradientToken() {

        override fun resolve(context: Context): Drawable {
            return resolveGradient(context)
        }

        override fun resolveGradient(context: Context): GradientDrawable {
            return GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    top.resolve(context),
                    bottom.resolve(context)
                )
            )
        }
    }
}
