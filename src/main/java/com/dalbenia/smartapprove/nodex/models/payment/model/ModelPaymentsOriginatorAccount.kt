/*
 * Holds an optional arrangement id and optional identification for the originator account.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsOriginatorAccount (
    var arrangementId: String? = null,
    var identification: ModelPaymentsIdentification? = null
)
