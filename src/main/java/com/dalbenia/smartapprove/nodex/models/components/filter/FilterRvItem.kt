/*
 * A filter entry with a fixed optional topic and item and a mutable, nullable selection flag.
 */
package com.dalbenia.smartapprove.nodex.models.components.filter

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class FilterRvItem(
    val topic: String? = null,
    val item: String? = null,
    var isSelected: Boolean? = null
)
