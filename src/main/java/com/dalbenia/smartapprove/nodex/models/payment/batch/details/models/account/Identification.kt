/*
 * Pairs an account identifier with its scheme name, both text defaulting to empty.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.account

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class Identification(
    var identification: String = "",
    var schemeName: String = ""
)
