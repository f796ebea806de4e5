/*
 * Holds a counterparty account's identification plus internal and external arrangement ids, all
 * nullable and starting as null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsCounterpartyAccount (
    var identification: ModelPaymentsIdentification? = null,
    var arrangementId: String? = null,
    var externalArrangementId: String? = null
)
