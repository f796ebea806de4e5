/*
 * Pairs an integer label with a text description; both are nullable and start as null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsDetailRecycler(
    var label: Int? = null,
    var description: String? = null
)
