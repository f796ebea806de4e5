@file:JvmName("CustomUIUtilKt")

package com.galdalor.designsystem.util

import android.content.res.TypedArray
import android.graphics.drawable.Drawable

/**
 * Obtain and return Drawable for the given index of the attribute array
 */
fun TypedArray.getStyleableAttributeDrawable(
    styleable: Int
): Drawable? {
    // Null when the attribute is not set.
    return getDrawable(styleable)
}

/**
 * Obtain and return String for the given index of the attribute array
 */
fun TypedArray.getStyleableAttributeString(
    styleable: Int,
    defaultValue: String = ""
): String {
    // An unset attribute gives null, which falls back to defaultValue ("" unless given).
    return getString(styleable) ?: defaultValue
}

/**
 * Obtain and return Boolean for the given index of the attribute array
 */
fun TypedArray.getStyleableAttributeBoolean(
    styleable: Int,
    defaultValue: Boolean
): Boolean {
    return getBoolean(styleable, defaultValue)
}

/**
 * Obtain and return Int for the given index of the attribute array
 */
fun TypedArray.getStyleableAttributeInt(
    styleable: Int,
    defaultValue: Int
): Int {
    // getInt coerces the stored value to an int where possible, unlike getInteger below.
    return getInt(styleable, defaultValue)
}

/**
 * Obtain and return Array<CharSequence> for the given index of the attribute array
 */
fun TypedArray.getStyleableAttributeArray(
    styleable: Int
): Array<CharSequence>? {
    // Null when the attribute is not set.
    return getTextArray(styleable)
}

/**
 * Obtain and return Int for the given index of the attribute array
 */
fun TypedArray.getStyleableAttributeInteger(
    styleable: Int,
    defaultValue: Int = 0
): Int {
    // getInteger does not coerce: a set attribute that is not an integer throws instead of
    // returning defaultValue.
    return getInteger(styleable, defaultValue)
}

/**
 * Obtain and return CharSequence for the given index of the attribute array
 */
fun TypedArray.getStyleableAttributeText(
    styleable: Int
): CharSequence? {
    // Keeps styled spans, whereas getString returns plain text.
    return getText(styleable)
}
