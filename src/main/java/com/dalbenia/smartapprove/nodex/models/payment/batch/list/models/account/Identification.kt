/*
 * Pairs an identification value with its scheme name; both default to empty text.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.account

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class Identification(
    var identification: String = "",
    var schemeName: String = ""
)
