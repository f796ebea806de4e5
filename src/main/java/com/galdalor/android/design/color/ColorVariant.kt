package com.galdalor.android.design.color

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * A set of standard foreground colors that are used to generate a resulting variant color.
 */
public enum class ColorVariant(@ColorInt internal val foreground: Int) {

    /**
     * The base color, and therefore, does not change it.
     */
    DEFAULT(foreground = Color.BLACK.withAlpha(0)),

    /**
     * A lighter variant.
     */
    LIGHTER(foreground = Color.WHITE.withAlpha(77)),

    /**
     * A darker variant.
     */
    DARKER(foreground = Color.BLACK.withAlpha(77)),

    /**
     * A more lighter variant.
     */
    LIGHTEST(foreground = Color.WHITE.withAlpha(217)),

    /**
     * A darkest variant.
     */
    DARKEST(foreground = Color.BLACK.withAlpha(115))
}
