/*
 * Holds a batch's total amount and currency code as text, defaulting to empty.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.details.models

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class TotalInstructedAmount(
    var amount: String = "",
    var currencyCode: String = ""
)
