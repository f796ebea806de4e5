/*
 * Holds a response string alongside a Long date value.
 */
package com.dalbenia.smartapprove.nodex.models.util

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class Cache(
    var date: Long = 0L,
    var response: String = "",
)
