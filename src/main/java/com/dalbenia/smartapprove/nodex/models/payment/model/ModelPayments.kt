/*
 * Defines a mutable payment record with derived, display-ready properties, all nullable with
 * defaults so it can be built from partial data. Each derived property is a getter that recomputes
 * from the stored fields on every read, so changing a field updates the results at once. Enum
 * helpers map raw type, mode and charge-bearer codes to labels. UtilsPayments reformats dates and
 * amounts. Missing inputs usually give an empty string, "grey", -1 or 0 instead of null.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentChargeBearer
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentStatus
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentsMode
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentsType
import com.dalbenia.smartapprove.payments.utils.UtilsPayments
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

@DoNotObfuscate
data class ModelPayments(
        var id: String? = null,
        var approvalId: String? = null,
        var approvalDetails: ModelPaymentsApprovalDetail? = null,
        var status: String? = null,
        var createdBy: String? = null,
        var createdAt: String? = null,
        var updatedBy: String? = null,
        var updatedAt: String? = null,
        var actions: List<String>? = null,
        var version: Int = 0,
        var intraLegalEntity: Boolean? = false,
        var originatorAccountCurrency: String? = null,
        var originator: ModelPaymentsOriginator? = null,
        var originatorAccount: ModelPaymentsOriginatorAccount? = null,
        var batchBooking: Boolean = false,
        var instructionPriority: String? = null,
        var requestedExecutionDate: String? = null,
        var paymentMode: String? = null,
        var paymentType: String? = null,
        var transferTransactionInformation: ModelPaymentsTransferTransactionInformation? = null,
        var permissibleActions: ModelPaymentsPermissibleActions? = null,
        var totalAmount: ModelPaymentsInstructedAmount? = null,
        var edited: Boolean? = false,
        var additions: ModelPaymentsAdditions? = null,
        var schedule: ModelPaymentStandingOrderDetails? = null,
) {
    /**
     * Lowercases the whole status, then title-cases the first character, so "PROCESSED" becomes
     * "Processed". A null status gives an empty string, not null.
     */
    val statusSentenceCase: String?
        get() {
            var status = status ?: ""
            status = status.lowercase()
            if (status.isNotEmpty()) {
                status = status[0].let { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() } + status.substring(1)
            }
            return status
        }

    /**
     * Falls back to the raw paymentType when the enum lookup finds no match.
     */
    val paymentTypeReference: String?
        get() = EnumPaymentsType.getFromValue(paymentType ?: "") ?: paymentType

    val isOwnAccountTransfer: Boolean
        get() = paymentType == EnumPaymentsType.MCB_LGCY_XFER_OWN_ACC.name

    val isForeignCurrencyTransfer: Boolean
        get() = paymentType == EnumPaymentsType.MCB_LGCY_XFER_IFT.name

    /**
     * Reformats the server date for display, e.g. "2024-03-05" becomes "Mar 05, 2024". It gives an
     * empty string when the date is null or parse returns null.
     */
    val executionDate: String
        get() {
            var date = ""
            requestedExecutionDate?.let {
                val serverDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val displayDateFormat: DateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
                date = serverDateFormat.parse(it)?.let { parsedDate -> displayDateFormat.format(parsedDate) }
                        ?: ""
            }
            return date
        }

    /**
     * Parses remainingValidity as an Int. It returns -1 when the value is null or empty.
     */
    val dueDate: Int
        get() = additions?.remainingValidity?.ifEmpty { null }?.toInt() ?: -1

    /**
     * Gives at least two fraction digits and never truncates. "12.5" gives "50" and "12.345" gives
     * "345". "12" has no dot, so substringAfterLast returns the whole string; that equals the
     * amount and gives "00". "12." gives "00". A null amount also gives "00".
     */
    val amountPostDecimal: String
        get() {
            var postDecimal = totalAmount?.amount?.substringAfterLast(".") ?: ""
            postDecimal = if (postDecimal == totalAmount?.amount) "00" else postDecimal.ifEmpty { "0" }
            return postDecimal.padEnd(2, '0')
        }

    val createdAtDate: String?
        get() = UtilsPayments.getPaymentsParsedDate(createdAt, "MMM dd, yyyy 'at' hh:mm:ss aa")

    /**
     * Uppercasing makes the match case-insensitive. Null or any other status gives "grey".
     */
    val paymentStatusColourCode: String
        get() = status?.uppercase()?.let { status ->
            when (status) {
                EnumPaymentStatus.PROCESSED.name -> "green"
                EnumPaymentStatus.REJECTED.name -> "red"
                else -> "grey"
            }
        } ?: "grey"

    /**
     * Reformats updatedAt with UtilsPayments, then parses that text back with the same pattern to
     * epoch milliseconds. It gives 0 when parse returns null.
     */
    val updatedAtDate: Long
        get() = SimpleDateFormat("MMM dd, yyyy 'at' hh:mm:ss aa", Locale.US)
            .parse(UtilsPayments.getPaymentsParsedDate(updatedAt, "MMM dd, yyyy 'at' hh:mm:ss aa"))?.time ?: 0


    /**
     * True only for the exact, case-sensitive string "true".
     */
    fun hasBeneficiaryAlert(): Boolean =
        additions?.beneficiaryAlert?.let { hasAlert -> if (hasAlert.isNotEmpty()) hasAlert == "true" else false } ?: false

    /**
     * Produces "<label> (<raw code>)", or an empty string when there is no charge bearer.
     */
    val paymentFees: String
        get() =
            transferTransactionInformation?.chargeBearer?.let { chargeBearer ->
                "${EnumPaymentChargeBearer.getFromValue(chargeBearer)} (${chargeBearer})"
            } ?: ""

    /**
     * Joins the non-empty values of addressLine1, addressLine2 and the country name with ", ". For
     * example, "1 Main St", null and "France" give "1 Main St, France". It returns an empty string
     * rather than null.
     */
    val beneficiaryAddress: String?
        get() {
            var address = ""
            transferTransactionInformation?.counterparty?.postalAddress?.let {
                it.addressLine1?.ifEmpty { null }?.let { addressLine1 ->
                    address = "$addressLine1"
                }
                it.addressLine2?.ifEmpty { null }?.let { addressLine2 ->
                    if (address.isNotEmpty()) address = "$address, "
                    address = "$address$addressLine2"
                }
            }

            additions?.beneficiaryCountryName?.ifEmpty { null }?.let { beneficiaryCountryName ->
                if (address.isNotEmpty()) address = "$address, "
                address = "$address$beneficiaryCountryName"
            }
            return address
        }

    val isStandingOrder: Boolean
        get() = paymentMode == EnumPaymentsMode.RECURRING.name

    /**
     * Falls back to an empty string when the mode lookup finds no match.
     */
    val modeOfPayment: String
        get() = EnumPaymentsMode.getFromValue(paymentMode ?: "") ?: ""

    val userReadableAmount: String?
        get() = UtilsPayments.getUserReadableAmount(totalAmount?.amount)
}
