/*
 * Describes one account with an arrangement id, a nested Identification and a name.
 */
package com.dalbenia.smartapprove.nodex.models.payment.batch.list.models

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.account.Identification

/**
 * All fields have defaults, so a no-argument constructor exists and no field starts null.
 */
@DoNotObfuscate
data class Account(
    var arrangementId: String = "",
    var identification: Identification = Identification(),
    var name: String = ""
)
