/*
 * Pairs a currency code, fixed after construction, with a mutable count and BigDecimal amount.
 */
package com.dalbenia.smartapprove.nodex.models.payment.multiple

import com.galdalor.android.core.utils.DoNotObfuscate
import java.math.BigDecimal

@DoNotObfuscate
data class PdMultipleRvItem(
    var count: Int,
    val currency: String,
    var amount: BigDecimal
)
