/*
 * Integer codes for the payment detail and approval requests. Their values 1 and 2 overlap the
 * payment list codes, so each set needs its own annotation.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import androidx.annotation.IntDef
import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
object ApiRequestCodePaymentsDetail {

  const val PAYMENTS_DETAIL = 1
  const val PAYMENTS_APPROVAL = 2

  @Retention(AnnotationRetention.SOURCE)
  @IntDef(
      PAYMENTS_DETAIL,
      PAYMENTS_APPROVAL
  )
  annotation class PaymentsDetailRequestCode
}
