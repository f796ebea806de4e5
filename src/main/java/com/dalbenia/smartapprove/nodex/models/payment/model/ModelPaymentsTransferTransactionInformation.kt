/*
 * Nests the sibling payment model objects, plus two plain strings, into one mutable record of a
 * transfer.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * Every property is nullable and defaults to null, so an empty instance can be built and filled
 * later, and readers must null-check each nested object.
 */
@DoNotObfuscate
data class ModelPaymentsTransferTransactionInformation(
    var counterparty: ModelPaymentsCounterparty? = null,
    var counterpartyAccount: ModelPaymentsCounterpartyAccount? = null,
    var counterpartyBank: ModelPaymentsCounterpartyBank? = null,
    var instructedAmount: ModelPaymentsInstructedAmount? = null,
    var remittanceInformation: ModelPaymentsRemittanceInformation? = null,
    var messageToBank: String? = null,
    var chargeBearer: String? = null,
    var intermediaryBank: ModelPaymentsIntermediaryBank? = null,
    var purposeOfPayment: ModelPaymentsPurposeOfPayment? = null
)
