/*
 * Wraps an optional list of countries, each with its payment purposes; null by default.
 */
package com.dalbenia.smartapprove.nodex.models.payment.detail

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class PaymentPurpose(
    var countries: List<Country>? = null,
)
