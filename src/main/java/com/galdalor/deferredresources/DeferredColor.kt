/*
 * Describes a color as a fixed int, a color resource or a theme attribute. Each can resolve to a
 * single color or to a ColorStateList. For Attribute, the single color is the default color of its
 * state list. The internal Context.resolveAttribute helper at the end is shared by the other
 * deferred types in this package. It throws when the theme does not set the attribute.
 */
package com.galdalor.deferredresources

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A color that is resolved against a [Context] when needed, so it follows that context's theme.
 */
interface DeferredColor {

    @ColorInt
    fun resolve(context: Context): Int

    fun resolveToStateList(context: Context): ColorStateList

    data class Constant(@ColorInt private val value: Int) : DeferredColor {
        /**
         * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
         * text it cannot parse.
         */
        constructor(hex: String) : this(Color.parseColor(hex))

        override fun resolve(context: Context): Int = value

        override fun resolveToStateList(context: Context): ColorStateList = ColorStateList.valueOf(value)
    }

    data class Resource(@ColorRes private val resId: Int) : DeferredColor {
        override fun resolve(context: Context): Int = ContextCompat.getColor(context, resId)

        override fun resolveToStateList(context: Context): ColorStateList =
            ContextCompat.getColorStateList(context, resId) ?: ColorStateList.valueOf(resolve(context))
    }

    data class Attribute(@AttrRes private val resId: Int) : DeferredColor {
        /**
         * A selector attribute resolves to the state list's default color.
         */
        override fun resolve(context: Context): Int = resolveToStateList(context).defaultColor

        override fun resolveToStateList(context: Context): ColorStateList {
            val value = context.resolveAttribute(resId)
            // A non-zero resourceId means the attribute points to a resource, such as a color
            // selector, which is loaded as a state list.
            return if (value.resourceId != 0) {
                ContextCompat.getColorStateList(context, value.resourceId)
                    ?: throw IllegalArgumentException("Attribute ${context.resources.getResourceName(resId)} is not a color")
            } else {
                // Otherwise the attribute must hold a raw color int, checked against the color
                // type range.
                if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
                    throw IllegalArgumentException("Attribute ${context.resources.getResourceName(resId)} is not a color")
                }
                ColorStateList.valueOf(value.data)
            }
        }
    }
}

internal fun Context.resolveAttribute(@AttrRes resId: Int): TypedValue {
    val value = TypedValue()
    // Passing true makes the theme follow references, so the value holds the final resource or
    // data.
    if (!theme.resolveAttribute(resId, value, true)) {
        throw IllegalArgumentException("Attribute ${resources.getResourceName(resId)} is not set in the theme")
    }
    return value
}
