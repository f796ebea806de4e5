package com.galdalor.android.retail.journey.systemui.internal

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * The Activity this context belongs to, unwrapping any [ContextWrapper]s, or null if there is none.
 */
internal tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Uses the view's context. A view built with an application context gives null, because the
 * unwrapping ends at a non-Activity base.
 */
internal fun View.findActivity(): Activity? = context.findActivity()
