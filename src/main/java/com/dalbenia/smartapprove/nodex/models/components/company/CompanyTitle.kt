/*
 * Title row; every other base field is empty and unselected.
 */
package com.dalbenia.smartapprove.nodex.models.components.company

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class CompanyTitle(val title: String) : Company("", title, "", "", false)
