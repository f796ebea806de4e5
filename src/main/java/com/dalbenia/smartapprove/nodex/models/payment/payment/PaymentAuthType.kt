/*
 * Two-value enum for a decision outcome: approved or rejected.
 */
package com.dalbenia.smartapprove.nodex.models.payment.payment

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
enum class PaymentAuthType {
    APPROVED,
    REJECTED
}
