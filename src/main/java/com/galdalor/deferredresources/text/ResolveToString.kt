/*
 * Resolves a DeferredText and turns the result into a plain String, dropping any spans.
 */
package com.galdalor.deferredresources.text

import android.content.Context
import com.galdalor.deferredresources.DeferredText

fun DeferredText.resolveToString(context: Context): String = resolve(context).toString()
