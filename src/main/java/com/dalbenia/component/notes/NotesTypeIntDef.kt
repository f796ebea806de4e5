/*
 * Defines the five note type codes that select the status icon, where 0 means no icon, and a
 * source-only annotation that restricts annotated Ints to these codes.
 */
package com.dalbenia.component.notes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

const val NOTES_TYPE_NO_ICON = 0
const val NOTES_TYPE_INFO = 1
const val NOTES_TYPE_SUCCESS = 2
const val NOTES_TYPE_WARNING = 3
const val NOTES_TYPE_DANGER = 4

@IntDef(
    NOTES_TYPE_NO_ICON,
    NOTES_TYPE_INFO,
    NOTES_TYPE_SUCCESS,
    NOTES_TYPE_WARNING,
    NOTES_TYPE_DANGER,
)

@Retention(
    AnnotationRetention.SOURCE
)
annotation class NotesTypeIntDef
