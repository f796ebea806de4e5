package com.galdalor.android.design.country.provider

import java.util.Locale

/**
 * Gives the name of a country, by ISO country code, in the default locale's language.
 */
open class CountryNameProvider {
    /**
     * Builds a Locale on each call, so the language follows the default locale at call time.
     */
    open operator fun get(countryCode: String): String = Locale("", countryCode).displayCountry
}
