@file:JvmName("QuantifiedFormattedDeferredTextKt")

package com.galdalor.deferredresources.text

import com.galdalor.deferredresources.DeferredFormattedPlurals
import com.galdalor.deferredresources.DeferredText

/**
 * Specialise the presented [QuantifiedFormattedDeferredText] instance with a [quantity], and optional [formatArgs].
 * The presented [formatArgs] always defaults to the provided quantity value.
 */
fun DeferredFormattedPlurals.withQuantityAndFormatArgs(
    quantity: Int,
    vararg formatArgs: Any = arrayOf(quantity)
) = QuantifiedFormattedDeferredText(this, quantity, *formatArgs)

/**
 * Binary-compatible variant of [withQuantityAndFormatArgs] returning [DeferredText].
 */
@Deprecated(
    "Covariant return type introduced",
    level = DeprecationLevel.HIDDEN
)
/**
 * The JVM name matches the covariant function, and the different return type keeps the signatures
 * apart. Old compiled callers still link, and HIDDEN keeps it out of Kotlin source.
 */
@JvmName("withQuantityAndFormatArgs")
fun DeferredFormattedPlurals.withQuantityAndFormatArgs2(
    quantity: Int,
    vararg formatArgs: Any = arrayOf(quantity)
): DeferredText = withQuantityAndFormatArgs(quantity, *formatArgs)
