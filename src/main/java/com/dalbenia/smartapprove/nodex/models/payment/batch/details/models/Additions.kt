package com.dalbenia.smartapprove.nodex.models.payment.batch.details.models

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * All fields default to empty strings, so absent keys never become null.
 */
@DoNotObfuscate
data class Additions(
    val channelId: String = "",
    val cir: String = "",
    val customerBatchFileName: String = "",
    val fileDigest: String = "",
    val purposeCode: String = "",
    val timeStamp: String = ""
)
