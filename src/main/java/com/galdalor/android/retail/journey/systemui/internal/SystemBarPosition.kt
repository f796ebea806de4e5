package com.galdalor.android.retail.journey.systemui.internal

/**
 * The position that a system bar can take relative to screen content
 */
enum class SystemBarPosition {
    /**
     * The system bar lives on the left side of the screen. This content needs to be able to handle LTR or RTL
     * transformations.
     */
    LEFT,

    /**
     * The system bar lives on the top side of the screen.
     */
    TOP,

    /**
     * The system bar lives on the right side of the screen. This content needs to be able to handle LTR or RTL
     * transformations.
     */
    RIGHT,

    /**
     * The system bar lives at the bottom of the screen.
     */
    BOTTOM
}
