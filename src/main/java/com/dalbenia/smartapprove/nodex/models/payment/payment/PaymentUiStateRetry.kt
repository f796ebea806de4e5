/*
 * Fieldless singleton state; equality is identity, so one instance serves all emissions.
 */
package com.dalbenia.smartapprove.nodex.models.payment.payment

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
object PaymentUiStateRetry : PaymentUiState()
