/*
 * Total debit amount with its currency code, as strings defaulting to empty.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.list.models

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class TotalDebitInstructedAmount(
    var amount: String = "",
    var currencyCode: String = ""
)
