package com.galdalor.deferredresources

import android.content.Context
import android.os.Parcelable
import androidx.annotation.PluralsRes
import kotlinx.parcelize.Parcelize

/**
 * A plurals text that is picked by quantity and formatted when resolved against a [Context].
 */
interface DeferredFormattedPlurals {

    fun resolve(context: Context, quantity: Int, vararg formatArgs: Any): CharSequence

    /**
     * Only the resource id is parcelled, so this can go into a Bundle.
     */
    @Parcelize
    data class Resource(@PluralsRes private val resId: Int) : DeferredFormattedPlurals, Parcelable {
        /**
         * quantity only picks the plural form. If the text shows the number, it must also be
         * passed in formatArgs.
         */
        override fun resolve(context: Context, quantity: Int, vararg formatArgs: Any): CharSequence =
            context.resources.getQuantityString(resId, quantity, *formatArgs)
    }
}
