/*
 * Holds an account's arrangement id, identification and name.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.details.models

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.account.Identification

/**
 * All fields have defaults, so it can be built with no arguments.
 */
@DoNotObfuscate
data class Account(
    var arrangementId: String = "",
    var identification: Identification = Identification(),
    var name: String = ""
)
