/*
 * Singleton state with no data, so every emission shares one instance.
 */
package com.dalbenia.smartapprove.nodex.models.payment.payment

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
object PaymentUiStateInProgress : PaymentUiState()
