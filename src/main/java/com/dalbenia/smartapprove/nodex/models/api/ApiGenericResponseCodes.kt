/*
 * Holds generic API response codes as int constants; the IntDef annotation restricts annotated
 * ints to SESSION_TIMEOUT under lint.
 */
package com.dalbenia.smartapprove.nodex.models.api

import androidx.annotation.IntDef
import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
object ApiGenericResponseCodes {
    @IntDef(
        SESSION_TIMEOUT,
    )

    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiGenericResponseCodes

    const val SESSION_TIMEOUT                 = 1
}
