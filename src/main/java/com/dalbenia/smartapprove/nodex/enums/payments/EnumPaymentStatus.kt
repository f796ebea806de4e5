/*
 * Lists eleven payment states with no data attached. They cover drafting, processing outcomes,
 * cancellation, confirmation and replacement.
 */
package com.dalbenia.smartapprove.nodex.enums.payments

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
enum class EnumPaymentStatus {
    DRAFT,
    ENTERED,
    READY,
    ACCEPTED,
    PROCESSED,
    REJECTED,
    CANCELLED,
    CANCELLATION_PENDING,
    CONFIRMATION_PENDING,
    CONFIRMATION_DECLINED,
    REPLACED
}
