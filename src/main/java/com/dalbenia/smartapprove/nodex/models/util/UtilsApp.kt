/*
 * Runs a block only when every one of its nullable arguments is non-null, and otherwise yields
 * null.
 */
package com.dalbenia.smartapprove.nodex.models.util

object UtilsApp {

    /**
     * For example, safeLet(1, null) { a, b -> a + b } returns null without calling the block.
     */
    inline fun <A, B, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? =
        if (a != null && b != null) block(a, b) else null

    inline fun <A, B, C, D, R> safeLet(a: A?, b: B?, c: C?, d: D?, block: (A, B, C, D) -> R): R? =
        if (a != null && b != null && c != null && d != null) block(a, b, c, d) else null
}
