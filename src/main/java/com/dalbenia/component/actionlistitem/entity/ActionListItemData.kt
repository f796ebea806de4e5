/*
 * Row content for MCBActionListItem.setItemData; the type code decides which fields appear.
 */
package com.dalbenia.component.actionlistitem.entity

import android.graphics.drawable.Drawable

data class ActionListItemData(
    var actionListItemType: Int,
    var label: String,
    var icon: Drawable? = null,
    var descriptionOne: String = "",
    var descriptionTwo: String = ""
)
