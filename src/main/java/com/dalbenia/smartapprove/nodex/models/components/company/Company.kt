/*
 * Sealed base for company rows; each subclass fills id, title, subtitle, name and selection,
 * passing empty strings where unused.
 */
package com.dalbenia.smartapprove.nodex.models.components.company

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
sealed class Company(id: String, title: String, subTitle: String, name: String, isSelected: Boolean) {
    val mId: String
    val mTitle: String
    val mSubTitle: String
    val mName: String
    /**
     * Only this field can change after construction.
     */
    var mIsSelected: Boolean
    
    init {
        mId = id
        mTitle = title
        mSubTitle = subTitle
        mName = name
        mIsSelected = isSelected
    }
}
