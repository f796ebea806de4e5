/*
 * Defines the two item kinds in a payment batch list, payment with id 0 and footer with id 1.
 */
package com.dalbenia.smartapprove.nodex.enums.payments

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
enum class EnumPaymentBatchRvItemType (val id: Int) {

    PAYMENT(0),
    FOOTER(1)
}
