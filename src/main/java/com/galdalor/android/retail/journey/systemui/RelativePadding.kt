package com.galdalor.android.retail.journey.systemui

/**
 * Padding of a view by relative side (start and end follow the layout direction).
 */
data class RelativePadding(
    var start: Int,
    var top: Int,
    var end: Int,
    var bottom: Int,
)
