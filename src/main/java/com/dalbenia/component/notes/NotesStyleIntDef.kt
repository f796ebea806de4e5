/*
 * Defines the six note style codes, 0 to 5, and a source-only annotation that lets lint check that
 * an Int passed as a style is one of them.
 */
package com.dalbenia.component.notes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

const val NOTES_STYLE_SINGLE = 0
const val NOTES_STYLE_SINGLE_LIGHTER = 1
const val NOTES_STYLE_MULTI = 2
const val NOTES_STYLE_MULTI_LIGHTER = 3
const val NOTES_STYLE_MULTI_LINE = 4
const val NOTES_STYLE_MULTI_LINE_LIGHTER = 5

@IntDef(
    NOTES_STYLE_SINGLE,
    NOTES_STYLE_SINGLE_LIGHTER,
    NOTES_STYLE_MULTI,
    NOTES_STYLE_MULTI_LIGHTER,
    NOTES_STYLE_MULTI_LINE,
    NOTES_STYLE_MULTI_LINE_LIGHTER,
)

@Retention(
    AnnotationRetention.SOURCE
)
annotation class NotesStyleIntDef
