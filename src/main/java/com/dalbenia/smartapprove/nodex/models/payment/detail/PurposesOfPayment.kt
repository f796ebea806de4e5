/*
 * Pairs an optional purpose code with its description; both are null by default.
 */
package com.dalbenia.smartapprove.nodex.models.payment.detail

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class PurposesOfPayment(
    var code: String? = null,
    var description: String? = null,
)
