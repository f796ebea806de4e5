/*
 * Integer codes for the two company-selection requests, matching the first two login codes.
 */
package com.dalbenia.smartapprove.nodex.models.companySelection

import androidx.annotation.IntDef
import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
object ApiRequestCodeCompanies {

    /**
     * Lint accepts only 1 or 2 here.
     */
    @IntDef(COMPANIES, COMPANY_CONTEXT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiRequestCodeCompanies

    const val COMPANIES = 1
    const val COMPANY_CONTEXT = 2
}
