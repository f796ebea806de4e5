package com.galdalor.android.retail.journey.systemui.internal

import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.graphics.ColorUtils
import com.galdalor.android.design.color.resolve
import com.galdalor.android.design.color.ColorVariant
import com.galdalor.deferredresources.DeferredBoolean
import com.galdalor.deferredresources.DeferredColor

/**
 * Tells if this [DeferredColor] is light or dark when resolved against a Context
 */
internal fun DeferredColor.isLight() = object : DeferredBoolean {
    // The color is resolved again on every call, so theme changes in the context are picked up.
    override fun resolve(context: Context): Boolean = this@isLight.resolve(context).isLight()
}

/**
 * Returns true if this color is light, i.e. it contrasts more with black than with white
 */
internal fun Int.isLight(): Boolean {
    // Alpha is forced to opaque so that translucency doesn't affect the contrast comparison.
    val nonAlphaColor = ColorUtils.setAlphaComponent(this, (255))
    return ColorUtils.calculateContrast(Color.BLACK, nonAlphaColor) >
            ColorUtils.calculateContrast(Color.WHITE, nonAlphaColor);
}

/**
 * Resolves the status bar against a [context] for the current sdk and theme. This will translate the status bar color
 * into a dark color for a light status bar color on Apis that don't support LIGHT_STATUS_BAR
 */
internal fun DeferredColor.resolveForStatusBar(context: Context) = resolveForSystemBar(context, Build.VERSION_CODES.M)

/**
 * Resolves the navigation bar against a [context] for the current sdk and theme. This will translate the navigation bar
 * color into a dark color for a light navigation bar color on Apis that don't support LIGHT_NAVIGATION_BAR
 */
internal fun DeferredColor.resolveForNavigationBar(context: Context) =
    resolveForSystemBar(context, Build.VERSION_CODES.O_MR1)

private fun DeferredColor.resolveForSystemBar(context: Context, firstLightApi: Int): Int {
    val resolvedColor = resolve(context)
    // Below firstLightApi the bar icons can't be switched to dark, so a light bar color is
    // replaced with a darker one to keep the light icons readable.
    return if (Build.VERSION.SDK_INT < firstLightApi && resolvedColor.isLight()) resolveDarkEnough(context)
    else resolvedColor
}

private fun DeferredColor.resolveDarkEnough(context: Context): Int {
    val darkerColor = resolve(context, ColorVariant.DARKER)
    val darkestColor = resolve(context, ColorVariant.DARKEST)

    // The darker variant is tried first, then the darkest, and black is used if both are still
    // light.
    return when {
        darkerColor.isLight() -> when {
            darkestColor.isLight() -> Color.BLACK
            else -> darkestColor
        }
        else -> darkerColor
    }
}
