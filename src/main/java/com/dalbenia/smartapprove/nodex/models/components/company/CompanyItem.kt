/*
 * Selectable company entry carrying id and name; its base title and subtitle stay empty.
 */
package com.dalbenia.smartapprove.nodex.models.components.company

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class CompanyItem(
    val id: String,
    val name: String,
    val isSelected: Boolean,
) : Company(id, "", "", name, isSelected)
