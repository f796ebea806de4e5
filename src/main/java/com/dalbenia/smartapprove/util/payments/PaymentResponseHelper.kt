/*
 * Normalises a payment for display: the status is lowercased then capitalised, and when a card
 * number is present a recognised payment type is replaced by its localised card name from string
 * resources. A modified copy is returned.
 */
package com.dalbenia.smartapprove.util.payments

import android.content.Context
import com.dalbenia.smartapprove.nodex.enums.payments.EnumCreditCardType
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import java.util.Locale

object PaymentResponseHelper {

    fun getTransformedModelPayment(
        context: Context,
        modelPayments: ModelPayments
    ): ModelPayments {
        // For example "PENDING" becomes "Pending".
        val newStatus = modelPayments.status?.lowercase()?.capitalize(Locale.ROOT).toString()

        var newPaymentType = modelPayments.paymentType
        if (!modelPayments.paymentType.isNullOrEmpty() &&
            !modelPayments.additions?.creditCardNo.isNullOrEmpty()) {
            val creditCardType = EnumCreditCardType.get(modelPayments.paymentType.toString())
            // An unrecognised type keeps its original value.
            if (creditCardType != null) {
                newPaymentType = context.getString(creditCardType.stringResId)
            }
        }

        return modelPayments.copy(
            status = newStatus,
            paymentType = newPaymentType
        )
    }
}
