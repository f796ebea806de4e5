package com.galdalor.android.identity

class UrlParamWriters {

    /**
     * Internal encoded url writer does not do url encoding for now.
     * Both key and value are presumed to be already encoded
     */
    companion object UrlParamWriter {
        /**
         * This method merges the current params from the body with the new params provided as parameters.
         * The new parameters override the values in the old params if they have the same key.
         * @param body The old url encoded parameters.
         * @param params The new url encoded parameters. Must be an even number as key-value pairs.
         * @return url encoded parameters where old params are overridden by the new params with the same key.
         */
        fun merge(body: String, vararg params: String): String {
            // An odd count would leave the last key without a value at params[i + 1].
            require(params.size % 2 == 0) {
                "params must contain an even number of strings as key value pairs."
            }
            val updates = mutableMapOf<String, String>()
            // When a key repeats in params, the last value wins.
            for (i in params.indices step 2) {
                updates[params[i]] = params[i + 1]
            }

            val oldParams = body.split("&")
            val reusedParams = oldParams.filter {
                // Drops old pairs whose key is updated; items without '=' are kept. E.g. "a=1&b=2"
                // with ("b","3") gives "a=1&b=3".
                !(it.contains("=") && updates.containsKey(it.split("=", limit = 2)[0]))
            }

            val updatesAsParams = updates.entries.joinToString("&") { "${it.key}=${it.value}" }
            val inheritedParams = reusedParams.joinToString("&")

            // An empty body yields only the updates, with no leading '&'.
            return if (inheritedParams.isNotEmpty())
                "$inheritedParams&$updatesAsParams"
            else
                updatesAsParams
        }
    }
}
