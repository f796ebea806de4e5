package com.galdalor.designsystem.util

import android.content.Context
import android.util.TypedValue

/**
 * Utility object for ui unit conversions.
 */
object DeviceUtil {

    /**
     * Convert dp to px.
     */
    fun convertDPtoPX(context: Context, dpMeasure: Float): Int {
        // toInt truncates, for example 1.5 dp at density 2.625 gives 3.9375, which becomes 3 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpMeasure,
            context.resources.displayMetrics
        ).toInt()
    }
}
