/*
 * Maps two card transfer codes to string resources for their labels. It resolves a raw code to a
 * constant, or to null when the code is unknown.
 */
package com.dalbenia.smartapprove.nodex.enums.payments

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.R

@DoNotObfuscate
enum class EnumCreditCardType(val stringResId: Int) {

    MCB_CARD_XFER_OWN_V2(R.string.credit_card_type_own),
    MCB_CARD_XFER_3RD_V2(R.string.credit_card_type_other);

    companion object {

        fun get(string: String): EnumCreditCardType? {

            // valueOf accepts only an exact, case-sensitive constant name and throws otherwise.
            // The catch turns that into null, so "mcb_card_xfer_own_v2" gives null.
            return try {
                valueOf(string)
            } catch (ex: Exception) {
                null
            }
        }
    }
}
