/*
 * Maps a number to the divisor and suffix that abbreviate it: the largest power of a thousand, up
 * to 10^18, not above its absolute value, so -2_500_000 gives 1_000_000 with suffix10E6.
 */
package com.galdalor.android.design.amount

import java.util.NavigableMap
import java.util.TreeMap
import kotlin.math.abs

class AbbreviationSuffixes(
    private val suffix10E3: CharSequence,
    private val suffix10E6: CharSequence,
    private val suffix10E9: CharSequence,
    private val suffix10E12: CharSequence,
    private val suffix10E15: CharSequence,
    private val suffix10E18: CharSequence,
) {

    fun getSuffixFor(value: Long): Map.Entry<Long, CharSequence?> {
        val suffixes: NavigableMap<Long, CharSequence> = TreeMap()
        suffixes[0] = ""
        suffixes[1_000] = suffix10E3
        suffixes[1_000_000] = suffix10E6
        suffixes[1_000_000_000] = suffix10E9
        suffixes[1_000_000_000_000] = suffix10E12
        suffixes[1_000_000_000_000_000] = suffix10E15
        suffixes[1_000_000_000_000_000_000] = suffix10E18

        // abs(Long.MIN_VALUE) overflows back to a negative number, so the next value up is used
        // instead.
        if (value == Long.MIN_VALUE) return getSuffixFor(value + 1)
        return suffixes.floorEntry(abs(value)) ?: suffixes.firstEntry()!!
    }
}
