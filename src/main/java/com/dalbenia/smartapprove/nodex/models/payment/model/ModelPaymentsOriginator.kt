/*
 * Holds an originator's name and role, both nullable and starting as null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsOriginator (
    var name: String? = null,
    var role: String? = null
)
