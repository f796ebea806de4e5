/*
 * Helpers for request URLs: encoded query strings and CSRF tokens from the cookie storage.
 */
package com.dalbenia.smartapprove.api

import com.galdalor.android.Backbase
import java.net.URLEncoder

object UtilsAPI {

    /**
     * "?k=v&k2=v2" with encoded values, or "" when there are no parameters.
     */
    fun buildQuery(params: Map<String, String>?): String {
        if (params.isNullOrEmpty()) return ""
        // The encoder writes spaces as "+"; the swap turns "a b" into "a%20b".
        return params.entries.joinToString("&", prefix = "?") {
            (URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")).replace("+", "%20")
        }
    }

    fun getCSRFTokenForURL(url: String): String =
        Backbase.getInstance()?.bbCookieStorageManager?.getCSRFTokenForURL(url) ?: ""
}
