/*
 * Sealed root of UI states, letting when-expressions over its subclasses be exhaustive.
 */
package com.dalbenia.smartapprove.nodex.models.payment.payment

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
sealed class PaymentUiState
