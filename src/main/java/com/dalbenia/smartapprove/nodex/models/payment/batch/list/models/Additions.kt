/*
 * Carries six string attributes of a batch, each defaulting to an empty string rather than null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.list.models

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
