package com.dalbenia.smartapprove.nodex.models.payment.batch.details.models

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * Empty defaults mean a missing amount reads as "" and must be checked before parsing.
 */
@DoNotObfuscate
data class TotalInstructedAmount(
    val amount: String = "",
    val currencyCode: String = ""
)
