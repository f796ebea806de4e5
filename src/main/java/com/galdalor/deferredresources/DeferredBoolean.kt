/*
 * Three ways to describe a boolean, each read from the Context on every resolve call: a fixed
 * value, a bool resource, or a theme attribute. The theme lookup goes through
 * Context.resolveAttribute.
 */
package com.galdalor.deferredresources

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.BoolRes

/**
 * A boolean that is resolved against a [Context] when needed.
 */
interface DeferredBoolean {

    fun resolve(context: Context): Boolean

    data class Constant(private val value: Boolean) : DeferredBoolean {
        override fun resolve(context: Context): Boolean = value
    }

    data class Resource(@BoolRes private val resId: Int) : DeferredBoolean {
        override fun resolve(context: Context): Boolean = context.resources.getBoolean(resId)
    }

    data class Attribute(@AttrRes private val resId: Int) : DeferredBoolean {
        override fun resolve(context: Context): Boolean {
            val value = context.resolveAttribute(resId)
            // Throws IllegalArgumentException when the attribute holds another type, for example
            // an integer. resolveAttribute has already thrown if the attribute is not set at all.
            require(value.type == TypedValue.TYPE_INT_BOOLEAN) {
                "Attribute ${context.resources.getResourceName(resId)} is not a boolean"
            }
            // Any non-zero data counts as true.
            return value.data != 0
        }
    }
}
