package com.galdalor.deferredresources.text

import android.os.Parcelable
import com.galdalor.deferredresources.DeferredText

/**
 * A [DeferredText] that can be put in a Bundle or Intent.
 */
interface ParcelableDeferredText : DeferredText, Parcelable
