/*
 * Fieldless singleton state; callers can match it with is or by identity.
 */
package com.dalbenia.smartapprove.nodex.models.payment.payment

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
object PaymentUiStateDataAvailable : PaymentUiState()
