/*
 * Title and rows that MCBCheckList.setCheckList uses to replace its contents.
 */
package com.dalbenia.component.checklist.entity

data class ChecklistData(
    var title: String,
    var dataSet: MutableList<ChecklistRowData> = mutableListOf()
)
