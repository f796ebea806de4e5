/*
 * Wraps a list of ModelPayments that defaults to an empty ArrayList; Java serialization succeeds
 * only if each element is serializable too.
 */
package com.dalbenia.smartapprove.nodex.models.payment.multiple

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import java.io.Serializable

@DoNotObfuscate
data class PdMultiple(
    var modelPayments: List<ModelPayments> = ArrayList(),
) : Serializable
