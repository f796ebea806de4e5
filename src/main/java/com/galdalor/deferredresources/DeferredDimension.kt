package com.galdalor.deferredresources

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

/**
 * A dimension in pixels that is resolved against a [Context] when needed.
 */
interface DeferredDimension {

    fun resolve(context: Context): Float

    /**
     * The dimension rounded to whole pixels, for sizes; a non-zero dimension is at least one pixel.
     */
    fun resolveAsSize(context: Context): Int {
        val value = resolve(context)
        // Rounding that gives 0 is pushed to one pixel by sign: 0.4 gives 1, -0.3 gives -1, 0
        // stays 0, 2.6 gives 3. NaN makes roundToInt throw.
        val size = value.roundToInt()
        return when {
            size != 0 -> size
            value > 0 -> 1
            value < 0 -> -1
            else -> 0
        }
    }

    data class Constant(private val px: Float) : DeferredDimension {
        override fun resolve(context: Context): Float = px
    }

    data class Resource(@DimenRes private val resId: Int) : DeferredDimension {
        /**
         * getDimension converts dp and sp values to pixels with the resources' display metrics.
         */
        override fun resolve(context: Context): Float = context.resources.getDimension(resId)
    }

    data class Attribute(@AttrRes private val resId: Int) : DeferredDimension {
        override fun resolve(context: Context): Float {
            val value = context.resolveAttribute(resId)
            // Only dimension values pass. A plain float or integer attribute throws.
            require(value.type == TypedValue.TYPE_DIMENSION) {
                "Attribute ${context.resources.getResourceName(resId)} is not a dimension"
            }
            return value.getDimension(context.resources.displayMetrics)
        }
    }
}
