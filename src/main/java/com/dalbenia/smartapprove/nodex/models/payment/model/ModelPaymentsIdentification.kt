/*
 * Holds an identification string and its scheme name, both nullable and starting as null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsIdentification (
    var identification: String? = null,
    var schemeName: String? = null
)
