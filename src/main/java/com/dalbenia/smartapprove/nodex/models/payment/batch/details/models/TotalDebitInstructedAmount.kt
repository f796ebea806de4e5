package com.dalbenia.smartapprove.nodex.models.payment.batch.details.models

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class TotalDebitInstructedAmount(
    val amount: String = "",
    val currencyCode: String = ""
)
