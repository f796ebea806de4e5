/*
 * Associates five standing order transfer frequencies with string resources for their labels.
 * Monthly is declared before weekly, so the ordinal order does not follow interval length.
 */
package com.dalbenia.smartapprove.nodex.enums.payments

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.R

@DoNotObfuscate
enum class EnumPaymentStandingOrderDetailsTransferFrequency(val stringResId: Int) {

    DAILY(R.string.text_standing_order_frequency_daily),
    MONTHLY(R.string.text_standing_order_frequency_monthly),
    WEEKLY(R.string.text_standing_order_frequency_weekly),
    QUARTERLY(R.string.text_standing_order_frequency_quarterly),
    YEARLY(R.string.text_standing_order_frequency_yearly)
}
