package com.galdalor.android.design.product_number

import android.content.res.TypedArray
import androidx.annotation.StyleableRes
import androidx.annotation.VisibleForTesting

/**
 * Split a String into fixed-size chunks and glue them to the joined String using a separator
 */
@VisibleForTesting
fun CharSequence.formatProductNumber(
    chunkSize: Int,
    separator: CharSequence
) = when {
    // A zero or negative size leaves the text unchanged, e.g. "1234" stays "1234".
    chunkSize <= 0 -> this
    else -> {
        val charChunks = this.chunked(chunkSize)
        charChunks.joinToString(separator = separator)
    }
}

/**
 * Split a String into arbitrary-size chunks. Each chunk will have size chunkSizes[i], or remaining characters, and
 * glue them to the joined String using a separator.
 *
 * @see[CharSequence.formatProductNumber] for different implementation with fixed size chunks.
 */
@VisibleForTesting
fun CharSequence.formatProductNumber(
    chunkSizes: IntArray,
    separator: CharSequence
): CharSequence {
    // An empty or negative size list leaves the text unchanged; a size of zero is allowed and adds
    // an empty chunk followed by a separator.
    if (chunkSizes.isEmpty() || chunkSizes.containsNegativeNumber()) return this
    var result = ""
    var beginIndex = 0
    var chunkIndex = 0

    // Example: "1234567890" with sizes [2,3] and separator " " gives "12 345 67890", because text
    // beyond the listed sizes becomes one final chunk.
    while (beginIndex < this.length) {
        if (chunkIndex < chunkSizes.size) {
            val endIndex = beginIndex + chunkSizes[chunkIndex]
            // A chunk that reaches or passes the end takes the rest without a trailing separator,
            // e.g. "12345" with [2,3] gives "12 345".
            if (endIndex >= this.length) {
                // Last chunk, should contain remaining characters: [beginIndex, this.length[ and avoid chunks that
                // contain empty characters (it can happen at the end of the String: e.g. [this.length, this.length[
                // or any range where the endIndex is bigger than the string length)
                result += this.subSequence(beginIndex, this.length).toString()
                beginIndex = this.length
            } else {
                // Chunkable range, format: [beginIndex, endIndex][ separator ]
                val chunk = this.subSequence(beginIndex, endIndex).toString()
                result += chunk + separator

                // Next chunk will start from endIndex
                beginIndex = endIndex
            }
            // Advances only while listed sizes remain; after that, the else branch consumes the
            // remainder in one step.
            chunkIndex++
        } else {
            // Last chunk(s) are here: [beginIndex, this.length[
            result += this.subSequence(beginIndex, this.length).toString()
            beginIndex = this.length
        }
    }

    return result
}

internal fun TypedArray.getIntegerArray(@StyleableRes styleId: Int): IntArray? {
    val id: Int = getResourceId(styleId, 0)
    // Returns null when the attribute is unset or does not reference a resource, so callers fall
    // back to the single chunk size.
    return if (id != 0) resources.getIntArray(id) else null
}

private fun IntArray.containsNegativeNumber(): Boolean {
    this.forEach { item ->
        if (item < 0) return true
    }
    return false
}
