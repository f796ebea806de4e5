/*
 * Builds a pending payment confirmation from either an Android Bundle or a JSON array string. Each
 * public get overload passes exactly one of these sources to the private builder. The builder
 * fills the top-level fields first, then a nested transaction data object with batch, currency
 * aggregate and contact update values. Every value is read through one helper, which uses the
 * bundle when one is given and otherwise uses the first JSON array element.
 */
package com.dalbenia.smartapprove.nodex.models.payment.model

import android.os.Bundle
import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.models.payment.pending.CurrencyAggr
import org.json.JSONArray
import org.json.JSONObject

@DoNotObfuscate
data class ModelPaymentsPendingTransaction (
    var confirmationId: String? = null,
    var status: String? = null,
    var confirmationType: String? = null,
    var expiryDateTime: String? = null,
    var createdDateTime: String? = null,
    var updatedDateTime: String? = null,
    var expired: Boolean? = null,
    var acrValues: String? = null,
    var transactionData: ModelPaymentsPendingTransactionData? = null,
) {
    companion object {

        /**
         * Each label below is used directly as a bundle key.
         */
        fun get(bundle: Bundle): ModelPaymentsPendingTransaction? {
            return get(bundle = bundle, jsonString = null)
        }

        /**
         * An empty string yields an object whose fields are all null.
         */
        fun get(jsonString: String): ModelPaymentsPendingTransaction? {
            return get(bundle = null, jsonString = jsonString)
        }

        private fun get(bundle: Bundle?, jsonString: String?): ModelPaymentsPendingTransaction? {
            return ModelPaymentsPendingTransaction().apply {
                // JSONArray throws JSONException on malformed text, and an empty array or a
                // non-object first element leaves dataObject null.
                val dataObject = if (jsonString.isNullOrEmpty()) null else JSONArray(jsonString).optJSONObject(0)
                confirmationId = dataObject.getValOrNull("confirmationId", bundle)
                status = dataObject.getValOrNull("status", bundle)
                confirmationType = dataObject.getValOrNull("confirmationType", bundle)
                expiryDateTime = dataObject.getValOrNull("expiryDateTime", bundle)
                createdDateTime = dataObject.getValOrNull("createdDateTime", bundle)
                updatedDateTime = dataObject.getValOrNull("updatedDateTime", bundle)
                acrValues = dataObject.getValOrNull("acrValues", bundle)
                // Booleans get no null mapping, so a missing key reads as false from both a bundle
                // and a JSON object.
                expired = dataObject.getValOrNull("expired", bundle, true)

                transactionData = ModelPaymentsPendingTransactionData().apply {
                    // also runs even when the nested object is null, which the bundle path relies
                    // on, since there dataObject is null but each label is still read from the
                    // bundle.
                    dataObject?.optJSONObject("transactionData").also { transactionData ->
                        amount = transactionData.getValOrNull("amount", bundle)
                        counterPartyName = transactionData.getValOrNull("counter-party-name", bundle)
                        currency = transactionData.getValOrNull("currency", bundle)
                        paymentOrderId = transactionData.getValOrNull("payment-order-id", bundle)
                        counterPartyAccount = transactionData.getValOrNull("counter-party-account", bundle)
                        paymentCount = transactionData.getValOrNull("paymentCount", bundle)
                        currencyAggrCount = transactionData.getValOrNull("currencyAggrCount", bundle)
                        batchTotalAmount = transactionData.getValOrNull("totalAmount", bundle)
                        batchTotalTransactionsCount = transactionData.getValOrNull("totalTransactionsCount", bundle)
                        batchFromAccount = transactionData.getValOrNull("fromAccount", bundle)
                        paymentAmount = transactionData.getValOrNull("paymentAmount", bundle)
                        // Reads currencyAggr1 through currencyAggr10 in order, skipping missing
                        // keys and results that CurrencyAggr.get returns as null; keys beyond 10
                        // are never read.
                        for (i in 1..10) {
                            val curAggrValue: String? = transactionData.getValOrNull("currencyAggr$i", bundle)
                            if (!curAggrValue.isNullOrEmpty()) {
                                CurrencyAggr.get(curAggrValue)?.let {
                                    currencyAggrs.add(it)
                                }
                            }
                        }
                        contactUpdateName = transactionData.getValOrNull("name", bundle)
                        contactUpdateEmail = transactionData.getValOrNull("workEmail", bundle)
                        // The country code must be read first because its length sets how many
                        // leading characters are cut from workMobileNo, without comparing digits.
                        // For example, code 971 and number 971501234567 give 501234567, and a null
                        // code cuts nothing.
                        contactUpdateMobileNumberCountryCode = transactionData.getValOrNull("workCountryCode", bundle)
                        // The mobile number is stored without its leading country code
                        contactUpdateMobileNumber = transactionData.getValOrNull<String>("workMobileNo", bundle)
                            ?.let { mobileNo -> mobileNo.substring(contactUpdateMobileNumberCountryCode?.length ?: 0, mobileNo.length) }
                        contactUpdateMobileOperator = transactionData.getValOrNull("workMobileOperator", bundle)

                    }
                }
            }
        }

        // Reads from the bundle when present, otherwise from the JSON object; empty or "null" strings become null
        @Suppress("UNCHECKED_CAST")
        private fun <T> JSONObject?.getValOrNull(label: String, bundle: Bundle?, isBoolean: Boolean = false): T? {
            // A non-null bundle is used even if the JSON object is also present; with neither
            // source the result is null.
            val value: Any? = if (bundle != null) {
                // getBoolean returns a primitive, so the elvis never fires and an absent key gives
                // false.
                if (isBoolean) bundle.getBoolean(label) ?: return null
                else bundle.getString(label) ?: return null
            } else {
                this ?: return null
                if (isBoolean) optBoolean(label) ?: return null
                else optString(label) ?: return null
            }
            // The cast to T is unchecked, so the property type must match what the source holds.
            return if (value is String && (value.isEmpty() || value.equals("null", true))) null
            else value as T?
        }
    }
}
