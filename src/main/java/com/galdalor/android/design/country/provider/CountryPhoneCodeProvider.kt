package com.galdalor.android.design.country.provider

import com.galdalor.android.design.country.grouping.callingCodes

/**
 * Gives the international calling code of a country, by ISO country code, as "+44"; empty for an unknown country.
 */
open class CountryPhoneCodeProvider {
    /**
     * Upper-cases first, so "gb" also gives "+44". An empty result means the country is unknown.
     */
    open operator fun get(countryCode: String): String =
        callingCodes[countryCode.uppercase()]?.let { "+$it" } ?: ""
}
