/*
 * Links an optional country to an optional list of payment purposes; both are null by default.
 */
package com.dalbenia.smartapprove.nodex.models.payment.detail

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class Country(
    var country: String? = null,
    var purposesOfPayment: List<PurposesOfPayment>? = null,
)
