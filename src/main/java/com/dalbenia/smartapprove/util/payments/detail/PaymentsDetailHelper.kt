package com.dalbenia.smartapprove.util.payments.detail

import com.google.gson.Gson
import com.galdalor.android.utils.net.request.RequestMethods
import com.dalbenia.smartapprove.nodex.models.payment.detail.Country
import com.dalbenia.smartapprove.nodex.models.payment.detail.PaymentPurpose
import com.dalbenia.smartapprove.util.api.ApiHelper
import com.dalbenia.smartapprove.util.cache.CacheHelper
import com.dalbenia.smartapprove.util.date.DateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Payment Detail utility methods that can help to show / parse payment information
 */
object PaymentsDetailHelper {

    private const val paymentPurposeUrl =
        "payment-order-options/client-api/v1/sanctioned-countries"
    /**
     * Cached payment purpose data is stored under this key; a different key would not find entries
     * stored under this one.
     */
    private const val cacheKey = "payment_purpose_key1"

    /**
     * Get the payment purpose String to display
     * @param countryCode : country code or iso
     * @param code : purpose of payment code that has to be displayed
     */
    suspend fun getPaymentPurposeString(countryCode: String?, code: String?): String? {
        return withContext(Dispatchers.Main) {
            // Cached payload is reused only while checkIfCacheValid accepts its timestamp;
            // otherwise makeApiCall supplies a fresh string.
            val string = CacheHelper.getData(
                cacheKey,
                ::checkIfCacheValid,
                ::makeApiCall
            )
            getPaymentPurposeString(string, countryCode, code)
        }
    }

    internal suspend fun getPaymentPurposeString(
        paymentPurposeListString: String?,
        countryCode: String?,
        code: String?
    ): String? {
        // Null or empty payload yields null rather than a parse attempt.
        if (paymentPurposeListString.isNullOrEmpty()) {
            return null
        }
        val paymentPurpose = getPaymentPurposeList(paymentPurposeListString) ?: return null
        val paymentPurposeCountryList = getPaymentPurposeCountryList(paymentPurpose, countryCode)
            ?: return null
        return getPaymentPurpose(paymentPurposeCountryList, code)
    }

    internal suspend fun checkIfCacheValid(dateInMilCacheData: Long) =
        withContext(Dispatchers.Default) {
            // Cache counts as valid only when its timestamp falls on the same date as now, as
            // judged by DateHelper.areDatesSame.
            DateHelper.areDatesSame(dateInMilCacheData, System.currentTimeMillis())
        }

    internal suspend fun makeApiCall() = withContext(Dispatchers.IO) {
        // call api
        return@withContext ApiHelper.call(
            paymentPurposeUrl,
            requestType = 1,
            methodType = RequestMethods.GET,
            queryParam = hashMapOf("countryIso" to "MU")
        )
    }

    private suspend fun getPaymentPurposeList(string: String): PaymentPurpose? {
        // convert string (received from cache or api) to payment purpose object
        return withContext(Dispatchers.Default) {
            try {
                Gson().fromJson(string, PaymentPurpose::class.java)
            } catch (ex: Exception) {
                null
            }
        }
    }

    suspend fun getPaymentPurposeCountryList(
        paymentPurpose: PaymentPurpose,
        countryCode: String?
    ): Country? {
        return withContext(Dispatchers.Default) {
            // get required country object from list for country code
            paymentPurpose.countries?.find { it.country == countryCode }
        }
    }

    suspend fun getPaymentPurpose(country: Country, code: String?): String? {
        return withContext(Dispatchers.Default) { // get required payment purpose from list for payment purpose code
            // Returns null when no purpose matches the code or the list is null.
            country.purposesOfPayment?.find { it.code == code }?.description
        }
    }

}
