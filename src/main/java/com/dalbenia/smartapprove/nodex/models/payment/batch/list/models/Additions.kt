package com.dalbenia.smartapprove.nodex.models.payment.batch.list.models

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * Every field defaults to an empty string, so an absent value cannot be told apart from one sent
 * empty.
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
