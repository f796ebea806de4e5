/*
 * Holds a note's title, optional text and items, and style codes.
 */
package com.dalbenia.component.notes.entity

data class NotesData(
    var title: String,
    var description: String? = null,
    var dataSet: List<String>? = null,
    var notesStyle: Int,
    var notesType: Int
)
