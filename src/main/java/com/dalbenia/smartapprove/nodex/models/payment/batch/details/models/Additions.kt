/*
 * Groups extra batch attributes, such as channel, file name, file digest and timestamp, as strings
 * that default to empty.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.details.models

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class Additions(
    var channelId: String = "",
    var cir: String = "",
    var customerBatchFileName: String = "",
    var fileDigest: String = "",
    var purposeCode: String = "",
    var timeStamp: String = ""
)
