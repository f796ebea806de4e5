/*
 * Integer codes that tell apart three login requests.
 */
package com.dalbenia.smartapprove.nodex.models.authentication.login

import androidx.annotation.IntDef
import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
object ApiRequestCodeLogin {

    /**
     * Lint checks annotated ints against 1 to 3; SOURCE retention drops the annotation after
     * compilation.
     */
    @IntDef(COMPANIES, COMPANY_CONTEXT, COMPANY_PENDING_TRANSACTION)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiRequestCodeLogin

    const val COMPANIES: Int = 1
    const val COMPANY_CONTEXT: Int = 2
    const val COMPANY_PENDING_TRANSACTION: Int = 3
}
