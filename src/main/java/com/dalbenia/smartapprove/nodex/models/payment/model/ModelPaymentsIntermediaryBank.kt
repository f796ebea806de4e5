/*
 * Holds an intermediary bank's name and bic, both nullable and starting as null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsIntermediaryBank (
    var name: String? = null,
    var bic: String? = null
)
