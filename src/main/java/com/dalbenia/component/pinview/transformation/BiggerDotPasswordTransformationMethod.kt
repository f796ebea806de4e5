package com.dalbenia.component.pinview.transformation

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Masks every character with a large dot, so a PIN digit shows as a filled circle.
 */
object BiggerDotPasswordTransformationMethod : PasswordTransformationMethod() {

    private const val BIGGER_DOT = '\u25CF'

    override fun getTransformation(source: CharSequence, view: View): CharSequence = BiggerDots(source.length)

    /**
     * Holds only a length and no source characters, so every index yields the same dot.
     */
    private class BiggerDots(override val length: Int) : CharSequence {
        override fun get(index: Int): Char = BIGGER_DOT

        // A range of n characters is n dots, e.g. subSequence(1, 4) gives three.
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = BiggerDots(endIndex - startIndex)

        override fun toString(): String = BIGGER_DOT.toString().repeat(length)
    }
}
