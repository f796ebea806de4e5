@file:JvmName("BackbaseColorUtils")

package com.galdalor.android.design.color

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.galdalor.deferredresources.DeferredColor
import kotlin.math.roundToInt

/**
 * Calculates the color with the highest contrast relative to this one, out of a set of possible
 * foreground options.
 *
 * @param context The [Context] to use for resolving the color.
 * @param options The set of [DeferredColor]s to use as the foreground.
 * @param alpha The alpha channel to be applied to the candidate foreground colors for the
 * contrast calculation.
 *
 * @see [ColorUtils.calculateContrast]
 */
@ColorInt
@JvmOverloads
public fun DeferredColor.resolveHighestContrastForeground(
    context: Context,
    vararg options: DeferredColor,
    alpha: Float = 1f,
): Int {
    // Each option is resolved against the same context before comparison, so theme attributes
    // follow the caller's theme.
    return resolveHighestContrastForeground(context, options = options.map { it.resolve(context) }, alpha = alpha)
}

/**
 * Calculates the color with the highest contrast relative to this one, out of a set of possible
 * foreground options.
 *
 * @see [ColorUtils.calculateContrast]
 */
@ColorInt
public fun DeferredColor.resolveHighestContrastForeground(
    context: Context,
    options: List<Int> = listOf(Color.BLACK, Color.WHITE),
    alpha: Float = 1f,
): Int {
    return resolve(context).resolveHighestContrastForeground(options = options, alpha)
}

/**
 * Calculates the color with the highest contrast relative to this one, out of a set of possible
 * foreground options.
 *
 * @param options The set of [Color]s to use as the foreground. If left out, [Color.BLACK] and
 * [Color.WHITE] will be used.
 * @param alpha The alpha channel to be applied to the candidate foreground colors for the contrast
 * calculation.
 *
 * @see [ColorUtils.calculateContrast]
 */
@ColorInt
private fun @receiver:ColorInt Int.resolveHighestContrastForeground(
    options: List<Int> = listOf(Color.BLACK, Color.WHITE),
    alpha: Float = 1f,
): Int {
    // Alpha is scaled from 0..1 to 0..255 and clamped, for example 0.5 gives 128 and 1.5 gives
    // 255.
    val alphaPercentage = (alpha * 255).roundToInt().coerceIn(0, 255)
    // Double.MIN_VALUE is the smallest positive double, so any positive contrast beats it;
    // calculateContrast returns at least 1.
    var highestContrast = Double.MIN_VALUE
    // White is returned only when options is empty.
    var bestForeground = Color.WHITE

    options.forEach { color ->
        val newColor = color.withAlpha(alphaPercentage)
        // Contrast is measured with the alpha-adjusted foreground over this background, and
        // calculateContrast rejects a translucent background.
        val contrast = ColorUtils.calculateContrast(newColor, this)

        // Strictly greater, so on a tie the earlier option wins, making the order of the options
        // list significant.
        if (contrast > highestContrast) {
            highestContrast = contrast
            // The alpha-adjusted color is returned, not the original option.
            bestForeground = newColor
        }
    }

    return bestForeground
}

/**
 * Resolve the [ColorVariant] and return resulting color.
 *
 * @param context The [Context] to use for resolving the color.
 * @param variant The [ColorVariant] to resolve.
 *
 * @return The resolved color.
 */
@ColorInt
public fun DeferredColor.resolve(context: Context, variant: ColorVariant): Int =
    when (variant) {
        // DEFAULT skips compositing because its foreground is fully transparent and would not
        // change the color.
        ColorVariant.DEFAULT -> resolve(context)
        else -> resolve(context).withForeground(variant.foreground)
    }

/**
 * The foreground is drawn over this color, so the alpha of the variant decides how strongly the
 * color shifts toward white or black.
 */
@ColorInt
private fun @receiver:ColorInt Int.withForeground(
    @ColorInt foregroundColor: Int,
): Int = ColorUtils.compositeColors(foregroundColor, this)

/**
 * Returns a copy of an integer color with the [alpha] component set to the specified value.
 *
 * @param alpha Alpha component value between `0` and `255`.
 */
@ColorInt
public fun @receiver:ColorInt Int.withAlpha(alpha: Int): Int =
    ColorUtils.setAlphaComponent(this, alpha)
