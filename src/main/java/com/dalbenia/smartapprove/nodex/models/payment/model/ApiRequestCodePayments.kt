/*
 * Integer codes for two payment list requests, with an annotation that limits int parameters to
 * these values.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import androidx.annotation.IntDef
import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
object ApiRequestCodePayments {

  const val PAYMENTS = 1
  const val PAYMENTS_PENDING_TRANSACTIONS = 2

  /**
   * Source retention means lint checks the annotation but it never exists at runtime.
   */
  @Retention(AnnotationRetention.SOURCE)
  @IntDef(
      PAYMENTS,
      PAYMENTS_PENDING_TRANSACTIONS
  )
  annotation class PaymentsRequestCode
}
