/*
 * Wraps a mutable list of ModelPayments that starts as a new empty list rather than null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelPaymentsListHolder (
    var modelPaymentList : ArrayList<ModelPayments> = arrayListOf()
)
