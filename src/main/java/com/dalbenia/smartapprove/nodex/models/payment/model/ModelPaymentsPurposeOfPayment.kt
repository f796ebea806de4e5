/*
 * Wraps one nullable code string, null by default, in a data class.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsPurposeOfPayment(
    var code: String? = null
)
