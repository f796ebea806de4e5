/*
 * One checklist row: an optional icon drawable and its displayed text.
 */
package com.dalbenia.component.checklist.entity

import android.graphics.drawable.Drawable

data class ChecklistRowData(
    val icon: Drawable? = null,
    var rowText: String
)
