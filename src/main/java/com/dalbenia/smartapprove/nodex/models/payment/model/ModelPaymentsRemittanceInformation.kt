/*
 * Pairs a nullable type string with nullable content, both null by default.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsRemittanceInformation(
    var type: String? = null,
    var content: String? = null
)
