/*
 * Integer codes that pick which optional parts of an action list item are shown, plus a marker
 * annotation.
 */
package com.dalbenia.component.actionlistitem

const val ACTION_TYPE_DEFAULT = 0
const val ACTION_TYPE_ICON = 1
const val ACTION_TYPE_MULTI_ONE = 2
const val ACTION_TYPE_MULTI_TWO = 3

@Retention(AnnotationRetention.SOURCE)
annotation class ActionListItemTypeIntDef
