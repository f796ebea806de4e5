package com.dalbenia.smartapprove.payments.view.multiple.uiHelpers

import android.content.Context
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.nodex.models.payment.multiple.PdMultiple
import com.dalbenia.smartapprove.payments.view.multiple.helpers.PaymentMultipleWordHelper

/**
 * Helps with TextView operations for title.
 */
object PaymentMultipleTitleHelper {

    /**
     * @param context Context.
     * @param pdMultiple PdMultiple. Object holding payment details for multiple payments.
     * @param isApprovalFlow Boolean. Whether the payment action is approval or rejection.
     * @return String. Text for the TextView title.
     */
    fun getText(context: Context, pdMultiple: PdMultiple, isApprovalFlow: Boolean): String {
        val verb = if (isApprovalFlow) context.getString(R.string.payment_multiple_approving)
        else context.getString(R.string.payment_multiple_rejecting)

        // The number shown is the payment count, for example "3" for three payments, placed
        // between the verb and the word chosen below.
        val noun = pdMultiple.modelPayments.size.toString()

        val singularOrPlural =
            PaymentMultipleWordHelper.getSingularOrPlural(context, pdMultiple)

        // The parts are joined with single spaces, so the final word order is fixed here and not
        // set by a string resource.
        return "$verb $noun $singularOrPlural"
    }
}
