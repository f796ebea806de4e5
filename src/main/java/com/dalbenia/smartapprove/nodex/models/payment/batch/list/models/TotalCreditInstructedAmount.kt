/*
 * Total credit amount and currency code, both strings defaulting to empty.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.list.models

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class TotalCreditInstructedAmount(
    var amount: String = "",
    var currencyCode: String = ""
)
