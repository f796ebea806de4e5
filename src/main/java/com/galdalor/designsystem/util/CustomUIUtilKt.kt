@file:JvmName("CustomUIUtilKt")

package com.galdalor.designsystem.util

import android.content.res.TypedArray
import android.graphics.drawable.Drawable

/**
 * Obtain and return Drawable for the given index of the attribute array
 */
fun getStyleableAttributeDrawable(
    styledAttributes: TypedArray,
    styleable: Int
): Drawable? {
    // Null when the attribute is not set.
    return styledAttributes.getDrawable(styleable)
}

/**
 * Obtain and return String for the given index of the attribute array
 */
fun getStyleableAttributeString(
    styledAttributes: TypedArray,
    styleable: Int,
    defaultValue: String = ""
): String {
    // An unset attribute gives null, which falls back to defaultValue ("" unless given).
    return styledAttributes.getString(styleable) ?: defaultValue
}

/**
 * Obtain and return Boolean for the given index of the attribute array
 */
fun getStyleableAttributeBoolean(
    styledAttributes: TypedArray,
    styleable: Int,
    defaultValue: Boolean
): Boolean {
    return styledAttributes.getBoolean(styleable, defaultValue)
}

/**
 * Obtain and return Int for the given index of the attribute array
 */
fun getStyleableAttributeInt(
    styledAttributes: TypedArray,
    styleable: Int,
    defaultValue: Int
): Int {
    // getInt coerces the stored value to an int where possible, unlike getInteger below.
    return styledAttributes.getInt(styleable, defaultValue)
}

/**
 * Obtain and return Array<CharSequence?> for the given index of the attribute array
 */
fun getStyleableAttributeArray(
    styledAttributes: TypedArray,
    styleable: Int
): Array<CharSequence?>? {
    // Null when the attribute is not set.
    return styledAttributes.getTextArray(styleable)
}

/**
 * Obtain and return Int for the given index of the attribute array
 */
fun getStyleableAttributeInteger(
    styledAttributes: TypedArray,
    styleable: Int,
    defaultValue: Int = 0
): Int {
    // getInteger does not coerce: a set attribute that is not an integer throws instead of
    // returning defaultValue.
    return styledAttributes.getInteger(styleable, defaultValue)
}

/**
 * Obtain and return CharSequence for the given index of the attribute array
 */
fun getStyleableAttributeText(
    styledAttributes: TypedArray,
    styleable: Int
): CharSequence? {
    // Keeps styled spans, whereas getString returns plain text.
    return styledAttributes.getText(styleable)
}
