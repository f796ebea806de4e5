@file:JvmName("VectorUtilKt")

package com.galdalor.designsystem.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import com.galdalor.designsystem.R

/**
 * Icon style variant outlined
 */
const val ICON_OUTLINED = 1

/**
 * Icon style variant two-tone
 */
const val ICON_TWO_TONE = 2

/**
 * Icon style variant filled
* */
const val ICON_FILLED = 3

/**
 * Utility function to get the drawable for the given icon id
 *
 * @param context [context]
 * @param drawableId [Int] drawable icon id
 * @param color [IconFilled] outlined, two-tone, filled
 * @return [Drawable]
 */
fun getDrawable(
    context: Context,
    drawableId: Int,
    @IconFilled color: Int
) =
    when (color) {
        // The same drawable id is inflated against a theme from the variant style, so theme
        // attributes in the vector resolve per variant. Any value other than ICON_OUTLINED or
        // ICON_TWO_TONE gets the filled style.
        ICON_OUTLINED -> ResourcesCompat.getDrawable(
            context.resources,
            drawableId,
            ContextThemeWrapper(context, R.style.Vector_IconOutlined).theme
        )
        ICON_TWO_TONE -> ResourcesCompat.getDrawable(
            context.resources,
            drawableId,
            ContextThemeWrapper(context, R.style.Vector_IconTowTone).theme
        )
        else -> ResourcesCompat.getDrawable(
            context.resources,
            drawableId,
            ContextThemeWrapper(context, R.style.Vector_IconFilled).theme
        )
    }
