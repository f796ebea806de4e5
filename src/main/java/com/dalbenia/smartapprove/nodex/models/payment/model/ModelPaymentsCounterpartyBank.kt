/*
 * Holds a counterparty bank's branch code, name and bic, each nullable and starting as null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsCounterpartyBank (
    var bankBranchCode: String? = null,
    var name: String? = null,
    var bic: String? = null
)
