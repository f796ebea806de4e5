/*
 * Carries two nullable address lines, both null unless set.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsPostalAddress(
    var addressLine1: String? = null,
    var addressLine2: String? = null
)
