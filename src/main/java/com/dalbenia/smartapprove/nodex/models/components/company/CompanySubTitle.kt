/*
 * Subtitle row; every other base field is empty and unselected.
 */
package com.dalbenia.smartapprove.nodex.models.components.company

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class CompanySubTitle(val subTitle: String) : Company("", "", subTitle, "", false)
