/*
 * Holds a standing order's schedule: start and end dates kept as unparsed strings and an optional
 * transfer-frequency enum. All three are mutable and default to null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentStandingOrderDetailsTransferFrequency

@DoNotObfuscate
data class ModelPaymentStandingOrderDetails(
    var startDate: String? = null,
    var endDate: String? = null,
    var transferFrequency: EnumPaymentStandingOrderDetailsTransferFrequency? = null
)
