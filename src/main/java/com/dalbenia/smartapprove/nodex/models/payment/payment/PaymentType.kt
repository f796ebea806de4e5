/*
 * Ties each request kind to a fixed string, read through constant rather than the enum name.
 */
package com.dalbenia.smartapprove.nodex.models.payment.payment

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
enum class PaymentType(val constant: String) {
    SINGLE("approve-payment"),
    MULTIPLE("bulk-approve-payments"),
    BATCH("approve-batch"),
    UPDATE_CONTACT_DETAIL("update-contact-detail")
}
