/*
 * Integer codes for three username-step requests, numbered like the login codes.
 */
package com.dalbenia.smartapprove.nodex.models.authentication.username

import androidx.annotation.IntDef
import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
object ApiRequestCodeUserName {
    /**
     * Lint limits annotated ints to these three values.
     */
    @IntDef(COMPANIES, COMPANY_CONTEXT, PUSH_TOKEN)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiRequestCodeUserName

    const val COMPANIES = 1
    const val COMPANY_CONTEXT = 2
    const val PUSH_TOKEN = 3
}
