/*
 * Picks the singular or plural transaction word for a PdMultiple from its payment count.
 */
package com.dalbenia.smartapprove.payments.view.multiple.helpers

import android.content.Context
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.nodex.models.payment.multiple.PdMultiple

object PaymentMultipleWordHelper {
    fun getSingularOrPlural(context: Context, pdMultiple: PdMultiple): String {
        // Only a count above one gets the plural; zero and one both get the singular string.
        return context.getString(
            if (pdMultiple.modelPayments.size > 1) R.string.payment_multiple_transactions else R.string.payment_multiple_transaction
        )
    }
}
