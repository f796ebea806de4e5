/*
 * Defines two filter view types, Topic and Item, with integer indices 0 and 1.
 */
package com.dalbenia.smartapprove.nodex.enums.components.filter

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
enum class FilterViewType(val index: Int) {

    Topic(0),
    Item(1)
}
