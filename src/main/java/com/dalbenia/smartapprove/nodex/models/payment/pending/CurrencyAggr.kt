/*
 * Models a per-currency aggregate of an amount and an item count, which the companion parses from
 * text.
 */
package com.dalbenia.smartapprove.nodex.models.payment.pending

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class CurrencyAggr(
    var currency: String = "",
    var amount: String = "",
    var count: Int = 0,
) {
    companion object {
        // Parses a comma-separated "amount,currency,count" string.
        fun get(currencyAggr: String?): CurrencyAggr? {
            if (currencyAggr.isNullOrEmpty()) return null
            val fields = currencyAggr.split(",").map { it.trim() }
            if (fields.size<3) return null
            val amount = fields[0]
            val currency = fields[1]
            val count = fields[2].toIntOrNull()
            // The amount is kept as text and not checked, so " 12.50, EUR ,3" gives amount
            // "12.50", currency "EUR" and count 3; fields after the third are ignored.
            if (count==null || currency.isEmpty()) return null
            return CurrencyAggr(currency, amount, count)
        }
    }
}
