/*
 * Stateless helpers that turn payment data into display text and view state. ISO timestamps and
 * epoch milliseconds are converted into caller-chosen patterns in the device's time zone. The
 * parsing path in getMsFromDateString feeds the creation-time comparator in getSortedRecords.
 * Amount strings become US-style grouped numbers with two decimals, using
 * getUsCommaSeparatedString for the integer part. The batch helper reports its outcome through
 * callbacks instead of a return value. Every SimpleDateFormat is created per call, so no formatter
 * is shared between threads.
 */
package com.dalbenia.smartapprove.payments.utils

import android.content.Context
import android.view.View
import com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboard
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailFromToBinding
import com.dalbenia.smartapprove.nodex.constants.Constants
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransactionData
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPayments
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

object UtilsPayments {

    /**
     * Returns an empty string for null input; a non-null string that ZonedDateTime.parse rejects
     * throws instead of returning empty.
     */
    fun getPaymentsParsedDate(toBeParsed: String?, dateFormat: String): String {
        var date = ""

        if (toBeParsed != null) {
            if (toBeParsed.substringAfterLast(".").length > 6) {
                date = date.replace(date.takeLast(4), "") + "Z"
            }

            // Shifts the instant into the device zone, so the pattern below prints local
            // wall-clock time even though it ends in a literal 'Z'.
            val localDate = ZonedDateTime.parse(toBeParsed, DateTimeFormatter.ISO_DATE_TIME)
                .withZoneSameInstant(ZoneId.systemDefault())
            val formattedStr =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(localDate)
            val oldFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            val requiredFormat = SimpleDateFormat(dateFormat, Locale.US)
            // SimpleDateFormat reads the quoted 'Z' as plain text and the fields in the default
            // zone, so it gets back the same instant at millisecond precision.
            val utilDate = oldFormat.parse(formattedStr)

            date = utilDate?.let {
                requiredFormat.format(it)
            } ?: ""

            // Upper-cases lowercase day-period markers, for example "09:30 am" becomes "09:30 AM".
            date = date.replace("am", "AM")
                .replace("pm", "PM")
        }

        return date
    }

    /**
     * @param milliSeconds Date in milliseconds.
     * @param dateFormat Date format describing the format of date required.
     *
     * @return String date according to given date format
     */
    fun getDate(milliSeconds: Long?, dateFormat: String = ""): String {
        // Null, zero and negative values all give an empty string rather than a formatted epoch.
        if (milliSeconds != null && milliSeconds > 0) {
            // A blank pattern falls back to the default, for example "Mar 05, 2021 at 02:07:09 PM"
            // style output in the device zone.
            val formatter = SimpleDateFormat(
                dateFormat.ifBlank {
                    "MMM dd, yyyy 'at' hh:mm:ss aa"
                }, Locale.US
            )

            // Create a calendar object that will convert the date and time from milliseconds
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliSeconds
            return formatter.format(calendar.time)
        }
        return ""
    }

    fun getDateInDifferentFormat(
        inputDate: String,
        inputDateFormat: String,
        outputDateFormat: String
    ): String? {
        // Every failure path gives null: an input that does not match, an invalid pattern (thrown
        // and caught here), or an empty formatted result.
        try {
            val date = SimpleDateFormat(inputDateFormat, Locale.US).parse(inputDate)
            return if (date != null) {
                val outputDate = SimpleDateFormat(outputDateFormat, Locale.US).format(date)
                if (outputDate.isNotEmpty())
                    outputDate
                else
                    null
            } else {
                null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Yields epoch milliseconds for an ISO date-time; it throws on unparseable text, and the
     * comparator below catches that.
     */
    private fun getMsFromDateString(dateString: String): Long? {
        val localDate = ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_DATE_TIME)
            .withZoneSameInstant(ZoneId.systemDefault())
        val formattedStr =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(localDate)

        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        return formatter.parse(formattedStr)?.time
    }

    fun getSortedRecords(
        list: ArrayList<ModelPaymentsApprovalDetailRecords>,
        isAscending: Boolean
    ): List<ModelPaymentsApprovalDetailRecords> {
        // sortedWith returns a new list and leaves the input untouched; being stable, it keeps the
        // original order of pairs that compare as 0.
        return list.sortedWith { a, b ->
            var result = 0
            val createdAtA = a.createdAt
            val createdAtB = b.createdAt

            // Any pair where either creation time is null, empty or unparseable compares as equal.
            if (!createdAtA.isNullOrEmpty() && !createdAtB.isNullOrEmpty()) {
                try {
                    val millisA = getMsFromDateString(a.createdAt.toString())
                    val millisB = getMsFromDateString(b.createdAt.toString())

                    if (millisA != null && millisB != null) {
                        // Example: millisA 2000 and millisB 1000 give 1 when ascending, placing A
                        // after B, and -1 when descending.
                        result = if (millisA > millisB)
                            if (isAscending) 1 else -1
                        else
                            if (millisA < millisB)
                                if (isAscending) -1 else 1
                            else
                                0
                    }
                } catch (e: Exception) {
                }
            }
            return@sortedWith result
        }
    }

    fun setupDetailFromToLayout(
        fragmentPaymentsDetailFromToBinding: FragmentPaymentsDetailFromToBinding,
        label: String?,
        counterPartyName: String?,
        counterPartyAccount: String?
    ) {
        // Setting label
        fragmentPaymentsDetailFromToBinding.tvPaymentsDetailFromToLabel.apply {
            // A null label keeps whatever text the view already shows.
            label?.let {
                text = it
            }
        }

        // Setting name
        fragmentPaymentsDetailFromToBinding.tvPaymentsDetailFromToName.apply {
            // Name and account rows collapse with GONE when their value is null or empty, so the
            // layout closes the gap.
            if (counterPartyName.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = counterPartyName
            }
        }

        fragmentPaymentsDetailFromToBinding.tvPaymentsDetailFromToAccount.apply {
            if (counterPartyAccount.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = counterPartyAccount
            }
        }
    }

    fun getUserReadableAmount(amount: String?): String {
        if (amount == null)
            return ""

        var result = amount

        if (amount.isNotEmpty()) {
            try {
                val delimiterIndex = amount.indexOf(".")
                val fraction: String
                val whole: String

                // With no decimal point the fraction is "00", so "1234" becomes "1,234.00".
                if (delimiterIndex == -1) {
                    fraction = "00"
                    whole = amount
                } else {
                    whole = amount.substring(0, delimiterIndex)
                    // Takes at most two fraction digits and pads one digit with a zero:
                    // "1234567.5" gives "50" and "1234.567" gives "56", which truncates rather
                    // than rounds.
                    fraction = amount.substring(
                        delimiterIndex + 1,
                        if ((amount.length - (delimiterIndex + 1)) >= 2)
                            delimiterIndex + 3
                        else
                            delimiterIndex + 2
                    ).let {
                        if (it.length < 2)
                            it + "0"
                        else
                            it
                    }
                }

                val usString = getUsCommaSeparatedString(whole)
                result = usString + "." + fraction
            } catch (e: Exception) {
                result = amount
            }
        }

        return result
    }

    fun getUsCommaSeparatedString(string: String?): String {
        if (string.isNullOrEmpty())
            return ""

        var setCount = 0
        var newString = ""
        // Walks the digits from the right, adding a comma after each group of three except after
        // the leftmost character: "1234567" builds "765,432,1", then reverses to "1,234,567",
        // while "123" stays "123".
        string.reversed().forEachIndexed { index, c ->
            setCount += 1
            newString += c
            if (setCount == 3) {
                newString += if (index == string.lastIndex) "" else ","
                setCount = 0
            }
        }

        return newString.reversed()
    }

    fun getBatchData(
        transactionData: ModelPaymentsPendingTransactionData?,
        onSuccess: ((
            String,
            Int,
            String,
            String
        ) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        // A null transactionData invokes neither callback.
        transactionData?.let {
            val batchFromAccount = it.batchFromAccount
            // A count that is not an integer string becomes null and so routes to onError.
            val batchTotalTransactionsCount = it.batchTotalTransactionsCount?.toIntOrNull()
            val currency = it.currency
            val batchTotalAmount = it.batchTotalAmount

            if (batchFromAccount == null
                || batchTotalTransactionsCount == null
                || currency == null
                || batchTotalAmount == null
            )
                onError?.invoke()
            else
                onSuccess?.invoke(
                    batchFromAccount,
                    batchTotalTransactionsCount,
                    currency,
                    batchTotalAmount
                )
        }
    }

    /**
     * Both overloads apply the same check, comparing the view model's selected tab with the first
     * entry of Constants.getTabs.
     */
    fun isFirstTabSelected(context: Context, viewModel: ViewModelPayments): Boolean {
        return viewModel.currentlySelectedTab.value == Constants.getTabs(context)[0]
    }

    fun isFirstTabSelected(context: Context, viewModel: ViewModelDashboard): Boolean {
        return viewModel.currentlySelectedTab.value == Constants.getTabs(context)[0]
    }
}
