/*
 * Holds a counterparty's optional name and postal address, both defaulting to null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsCounterparty(
    var name: String? = null,
    var postalAddress: ModelPaymentsPostalAddress? = null
)
