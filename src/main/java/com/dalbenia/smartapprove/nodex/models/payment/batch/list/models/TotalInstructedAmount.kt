/*
 * Pairs an amount, kept as text, with its currency code; both default to empty.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.list.models

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class TotalInstructedAmount(
    var amount: String = "",
    var currencyCode: String = ""
)
