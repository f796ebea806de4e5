/*
 * Holds a pending payment's details as mutable, nullable strings and builds display text from
 * paymentAmount. paymentAmountFormatted and paymentAmountWithCurrency render the integer part with
 * grouping separators and a trailing point. amountPostDecimal supplies the fractional digits to
 * append after that point. Each property rereads paymentAmount on every access, and they share no
 * other state.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.pending.CurrencyAggr
import java.text.DecimalFormat

@DoNotObfuscate
data class ModelPaymentsPendingTransactionData(
    var amount: String? = null,
    var counterPartyName: String? = null,
    var currency: String? = null,
    var paymentOrderId: String? = null,
    var counterPartyAccount: String? = null,
    var paymentCount: String? = null,
    var currencyAggrCount: String? = null,
    var batchTotalAmount: String? = null,
    var batchTotalTransactionsCount: String? = null,
    var batchFromAccount: String? = null,
    var paymentAmount: String? = null,
    var currencyAggrs: ArrayList<CurrencyAggr> = arrayListOf(),
    var contactUpdateName: String? = null,
    var contactUpdateEmail: String? = null,
    var contactUpdateMobileNumberCountryCode: String? = null,
    var contactUpdateMobileNumber: String? = null,
    var contactUpdateMobileOperator: String? = null
){
    // Integer part with thousands separators, followed by the decimal point; the decimals come from amountPostDecimal
    val paymentAmountFormatted: String
        get() {
            return try {
                val formatter = DecimalFormat("#,###")
                // A null or empty amount becomes "0", so the result is "0." rather than an empty
                // string.
                val amount = paymentAmount.takeIf { !it.isNullOrEmpty() } ?: "0"
                // toBigInteger throws for non-numeric text, and the catch
                // then returns an empty string. For example, "1234567.5" gives "1,234,567.".
                // Separators follow the default locale.
                formatter.format(amount.substringBeforeLast(".").toBigInteger()) + "."
            }
            catch (exception: Exception) {
                ""
            }
        }
    val amountPostDecimal: String
        get() {
            val amount: String = paymentAmount.orEmpty()
            val decimalPart: String = amount.substringAfterLast(".")
            // substringAfterLast returns the whole string when there is no point, so equality with
            // paymentAmount marks an integer amount. "100" gives "00", "1234567.5" gives "50", and
            // "1.234" keeps "234". A null amount yields "", which never equals null, so it falls
            // through to "00".
            return if (decimalPart == this.paymentAmount) "00"
            else decimalPart.ifEmpty { "0" }.padEnd(2, '0')
        }
    val paymentAmountWithCurrency : String
        get() {
            return try {
                val formatter = DecimalFormat("#,###")
                val amount = paymentAmount.takeIf { !it.isNullOrEmpty() } ?: "0"
                // Same integer part as paymentAmountFormatted, prefixed by currency and a space:
                // "EUR" with "2500.75" gives "EUR 2,500.".
                currency + " " + formatter.format(amount.substringBeforeLast(".").toBigInteger()) + "."
            }
            catch (exception: Exception) {
                ""
            }
        }
}
