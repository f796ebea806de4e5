package com.galdalor.android.design.country.formatter

/**
 * Formats the digits of a subscriber number for display, for the country it belongs to.
 */
fun interface PhoneFormatter {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun format(countryCode: String, phoneNumber: String): String
}
