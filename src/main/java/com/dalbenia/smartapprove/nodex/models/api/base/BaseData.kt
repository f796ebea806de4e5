/*
 * Contract for data holders that can discard their state through clearData.
 */
package com.dalbenia.smartapprove.nodex.models.api.base

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
interface BaseData {
    fun clearData()
}
