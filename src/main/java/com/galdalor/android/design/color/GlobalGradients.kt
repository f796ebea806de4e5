/*
 * Named gradient tokens shared across themes, each built from one color. Attribute colors resolve
 * against the theme of the context passed at resolve time. A WithBottomColor token fades from a
 * lighter tint down to the plain color, and a WithTopColor token fades from the plain color down
 * to a darker shade.
 */
package com.galdalor.android.design.color

import com.galdalor.android.design.R
import com.galdalor.deferredresources.DeferredColor

/**
 * The global gradient tokens.
 */
public object GlobalGradients {
    public val gradient1: GradientToken = GradientToken.WithBottomColor(
        bottom = DeferredColor.Attribute(R.attr.colorSecondary)
    )

    public val gradient2: GradientToken = GradientToken.WithBottomColor(
        bottom = DeferredColor.Attribute(R.attr.colorPrimary)
    )

    public val gradient3: GradientToken = GradientToken.WithBottomColor(
        bottom = DeferredColor.Attribute(R.attr.colorCharts4)
    )

    /**
     * This and the following WithTopColor tokens darken toward the bottom instead of lightening
     * toward the top.
     */
    public val gradient4: GradientToken = GradientToken.WithTopColor(
        top = DeferredColor.Attribute(R.attr.colorCharts3)
    )

    public val gradient5: GradientToken = GradientToken.WithTopColor(
        top = DeferredColor.Attribute(R.attr.colorAccent)
    )

    public val gradient6: GradientToken = GradientToken.WithTopColor(
        top = DeferredColor.Attribute(R.attr.colorCharts1)
    )

    public val gradient7: GradientToken = GradientToken.WithBottomColor(
        bottom = DeferredColor.Attribute(R.attr.colorCharts5)
    )

    public val gradient8: GradientToken = GradientToken.WithTopColor(
        top = DeferredColor.Attribute(R.attr.colorCharts5)
    )

    /**
     * A constant rather than a theme attribute, so this gradient stays the same in every theme.
     */
    public val gradient9: GradientToken = GradientToken.WithTopColor(
        top = DeferredColor.Constant("#333333")
    )
}
