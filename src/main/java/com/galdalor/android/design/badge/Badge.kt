/*
 * Shows a text label whose text and background colors follow a status type and the current theme.
 * The type comes from the badgeType XML integer at construction or from the badgeType setter, and
 * every assignment resolves colors again through setTextAndBackgroundVariantColor. That method
 * picks colors per type, then setTextAndBackgroundColor tints a GradientDrawable background and
 * sets the text color. Colors are recomputed only when badgeType is assigned.
 */
package com.galdalor.android.design.badge

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.galdalor.android.design.R
import com.galdalor.android.design.color.ColorVariant
import com.galdalor.android.design.color.resolve
import com.galdalor.deferredresources.DeferredBoolean
import com.galdalor.deferredresources.DeferredColor
import com.google.android.material.textview.MaterialTextView

/**
 * The Badge component can be created either programmatically or inline within your layout.
 * @property badgeType sets text and background colors of the badge using [Type]. Default is [Type.NEUTRAL].
 * @see R.attr.badgeViewStyle
 */
class Badge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.badgeViewStyle,
) : MaterialTextView(context, attrs, defStyle) {

    /**
     * Sets text and background colors of the badge using [Type]. Default is [Type.NEUTRAL].
     */
    var badgeType: Type = Type.NEUTRAL
        set(value) {
            field = value
            // Recoloring here means the assignment in init applies colors even when the XML leaves
            // the default NEUTRAL.
            setTextAndBackgroundVariantColor()
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.BadgeView, R.attr.badgeViewStyle, 0)
            .apply {
                try {
                    // The XML integer is used as an enum index, so 2 maps to WARNING; a value
                    // outside 0..4 throws from the array lookup.
                    with(getInteger(R.styleable.BadgeView_badgeType, Type.NEUTRAL.ordinal)) {
                        badgeType = Type.values()[this]
                    }
                } finally {
                    recycle()
                }
            }
    }

    /**
     * Resolves text and background colors for the current [badgeType] and theme.
     */
    private fun setTextAndBackgroundVariantColor() {
        // The flag holds the theme's isLightTheme attribute; when it is true, status text uses the
        // DARKEST variant and the background uses LIGHTEST.
        val isDarkTheme = DeferredBoolean.Attribute(R.attr.isLightTheme).resolve(context)
        val backgroundColor: Int
        val textColor: Int
        when (badgeType) {
            Type.INFO -> {
                // The four status branches differ only in the theme color attribute they pass.
                textColor = getTextColorVariant(isDarkTheme, R.attr.colorInfo)
                backgroundColor =
                    getBackgroundColorVariant(isDarkTheme, R.attr.colorInfo)
            }

            Type.SUCCESS -> {
                textColor = getTextColorVariant(isDarkTheme, R.attr.colorSuccess)
                backgroundColor =
                    getBackgroundColorVariant(isDarkTheme, R.attr.colorSuccess)
            }

            Type.DANGER -> {
                textColor = getTextColorVariant(isDarkTheme, R.attr.colorDanger)
                backgroundColor =
                    getBackgroundColorVariant(isDarkTheme, R.attr.colorDanger)
            }

            Type.WARNING -> {
                textColor = getTextColorVariant(isDarkTheme, R.attr.colorWarning)
                backgroundColor =
                    getBackgroundColorVariant(isDarkTheme, R.attr.colorWarning)
            }

            else -> {
                // NEUTRAL uses fixed color resources rather than a theme attribute, choosing
                // neutral_50 when the flag is true and neutral_70 otherwise.
                val colorId = if (isDarkTheme) {
                    R.color.bds_neutral_50
                } else {
                    R.color.bds_neutral_70
                }
                textColor = DeferredColor.Resource(R.color.bds_textDefault)
                    .resolve(context, variant = ColorVariant.DEFAULT)
                backgroundColor =
                    DeferredColor.Resource(colorId).resolve(context, variant = ColorVariant.DEFAULT)
            }
        }
        setTextAndBackgroundColor(textColor, backgroundColor)
    }

    /**
     * When the flag is false, status badges keep the default text color, and only the background
     * carries the status hue.
     */
    private fun getTextColorVariant(isDarkTheme: Boolean, colorId: Int) = if (isDarkTheme) {
        DeferredColor.Attribute(colorId)
            .resolve(context, variant = ColorVariant.DARKEST)
    } else {
        DeferredColor.Resource(R.color.bds_textDefault).resolve(context, variant = ColorVariant.DEFAULT)
    }

    private fun getBackgroundColorVariant(isDarkTheme: Boolean, colorId: Int) =
        DeferredColor.Attribute(colorId)
            .resolve(
                context, variant = if (isDarkTheme) ColorVariant.LIGHTEST else ColorVariant.DARKEST
            )

    private fun setTextAndBackgroundColor(textColor: Int, backgroundColor: Int) {
        // An existing GradientDrawable, such as one from the style, is kept so its shape survives.
        // Any other background is replaced by a plain GradientDrawable.
        if (background !is GradientDrawable) background = GradientDrawable()
        (background as GradientDrawable).setColor(backgroundColor)
        setTextColor(textColor)
    }

    /**
     * Declaration order matters because the badgeType XML integer is read as an ordinal.
     */
    enum class Type {
        NEUTRAL, INFO, WARNING, SUCCESS, DANGER
    }
}
