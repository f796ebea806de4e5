package com.galdalor.designsystem.util

import androidx.annotation.IntDef

/**
 * Annotation class added for icon
 */
@Retention(AnnotationRetention.RUNTIME)
@IntDef(value = [ICON_OUTLINED, ICON_TWO_TONE, ICON_FILLED])
annotation class IconFilled
