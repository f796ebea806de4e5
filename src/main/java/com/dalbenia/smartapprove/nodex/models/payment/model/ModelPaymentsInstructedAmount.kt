/*
 * Holds an amount as text alongside its currency code, both nullable and starting as null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsInstructedAmount (
    var amount: String? = null,
    var currencyCode: String? = null
)
