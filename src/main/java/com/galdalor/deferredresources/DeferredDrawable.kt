/*
 * Describes a drawable as a fixed instance, a drawable resource or a theme attribute. The resource
 * and attribute forms load through AppCompatResources on each resolve call.
 */
package com.galdalor.deferredresources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * A drawable that is resolved against a [Context] when needed. Each resolve gives a new drawable.
 */
interface DeferredDrawable {

    fun resolve(context: Context): Drawable?

    data class Constant(private val value: Drawable?) : DeferredDrawable {
        // Returns the same stored instance, or null, on every call.
        override fun resolve(context: Context): Drawable? = value
    }

    data class Resource(@DrawableRes private val resId: Int) : DeferredDrawable {
        override fun resolve(context: Context): Drawable? = AppCompatResources.getDrawable(context, resId)
    }

    data class Attribute(@AttrRes private val resId: Int) : DeferredDrawable {
        /**
         * Uses only the resource id that the attribute points to.
         */
        override fun resolve(context: Context): Drawable? =
            AppCompatResources.getDrawable(context, context.resolveAttribute(resId).resourceId)
    }
}
