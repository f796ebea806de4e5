/*
 * A function object that maps a regex MatchResult to the full matched text.
 */
package com.galdalor.android.identity

import kotlin.text.MatchResult

internal object MatchValueMapper : (MatchResult) -> String {
    override fun invoke(it: MatchResult) = it.value
}
