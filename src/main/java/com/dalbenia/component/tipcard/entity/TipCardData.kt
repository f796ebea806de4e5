/*
 * Mutable holder for a tip card's title, description and button text, plus optional drawable or
 * bitmap forms of a main and a default image.
 */
package com.dalbenia.component.tipcard.entity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

data class TipCardData(
    var title: String,
    var description: String,
    var buttonText: String,
    var imageDrawable: Drawable? = null,
    var imageBitMap: Bitmap? = null,
    var defaultImageDrawable: Drawable? = null,
    var defaultImageBitMap: Bitmap? = null
)
