package com.dalbenia.component.reviewlist.entity

/**
 * @param reviewItemLabel  Label of the review list item
 * @param reviewItemText1  Primary text
 * @param reviewItemText2  Secondary text, optional
 * @param dividerVisibility Flag to control divider visibility, optional
 */
data class MCBReviewListData(
    val reviewItemLabel: String,
    val reviewItemText1: String,
    val reviewItemText2: String? = null,
    val dividerVisibility: Boolean? = null
)
