package com.dalbenia.smartapprove.util.cache

import com.google.gson.Gson
import com.dalbenia.smartapprove.nodex.models.util.Cache
import com.dalbenia.smartapprove.util.EncryptedStorageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheHelper {

    /**
     * Retrieves data either from cache or from an API call based on cache validity.
     *
     * @param key The cache key.
     * @param isCacheValid Checks if the cached data is still valid.
     * @param onApiCall API call function when cache is missing or invalid.
     * @return The cached or newly fetched data.
     */
    suspend fun getData(
        key: String,
        isCacheValid: (suspend (Long) -> Boolean)?,
        onApiCall: (suspend () -> String?)?,
    ): String? {
        val cacheString = withContext(Dispatchers.IO) { EncryptedStorageHelper.get(key) }
        if (cacheString.isNullOrEmpty()) return callOnApiCall(
            key,
            onApiCall
        )

        // Unreadable or corrupt JSON becomes null and falls through to the API call instead of
        // throwing.
        val cache = withContext(Dispatchers.IO) {
            try {
                Gson().fromJson(cacheString, Cache::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: return callOnApiCall(
            key,
            onApiCall
        )

        // A null validity check means the cache is never used, so every call goes to the API.
        return if (isCacheValid?.invoke(cache.date) == true) {
            cache.response
        } else {
            callOnApiCall(key, onApiCall)
        }
    }

    /**
     * Calls the API, caches the response, and returns the new data.
     *
     * @param cacheKey Cache key.
     * @param onApiCall API call function.
     * @return The fetched API response.
     */
    private suspend fun callOnApiCall(
        cacheKey: String,
        onApiCall: (suspend () -> String?)?
    ): String? {
        val response =
            withContext(Dispatchers.IO) { onApiCall?.invoke() ?: return@withContext null }
        // Null or empty responses are not cached and leave the stored entry as it was.
        if (response.isNullOrEmpty()) return null

        // The stored time is when the response arrived, and isCacheValid later receives it as
        // cache.date.
        val cacheLatest = Cache(System.currentTimeMillis(), response)
        val cacheLatestString =
            withContext(Dispatchers.Default) { Gson().toJson(cacheLatest, Cache::class.java) }
        withContext(Dispatchers.IO) { EncryptedStorageHelper.set(cacheKey, cacheLatestString) }
        return response
    }
}
