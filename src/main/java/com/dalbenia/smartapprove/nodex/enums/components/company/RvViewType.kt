/*
 * Enumerates three recycler view types, each with an integer index from 0 to 2.
 */
package com.dalbenia.smartapprove.nodex.enums.components.company

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
enum class RvViewType(val index: Int) {

    Title(0),
    SubTitle(1),
    Item(2)
}
