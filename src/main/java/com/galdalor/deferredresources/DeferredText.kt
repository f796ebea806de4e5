/*
 * Describes a text as a fixed CharSequence or as a string resource read from the Context on each
 * resolve call.
 */
package com.galdalor.deferredresources

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text that is resolved against a [Context] when needed.
 */
interface DeferredText {

    fun resolve(context: Context): CharSequence

    data class Constant(private val value: CharSequence) : DeferredText {
        override fun resolve(context: Context): CharSequence = value
    }

    data class Resource(@StringRes private val resId: Int) : DeferredText {
        /**
         * getText keeps any styling spans of the resource, unlike getString.
         */
        override fun resolve(context: Context): CharSequence = context.getText(resId)
    }
}
