/*
 * Downloads a project's parameters over HTTP and turns the body into a Config. fetch sends one
 * request with name, version and tag headers. An error response throws ConfigFetcherException, and
 * so does any parse failure, both carrying the response.
 */
package com.galdalor.android.remoteconfig

import com.galdalor.android.dbs.DBSDataProvider
import com.galdalor.android.remoteconfig.serialization.Serializer
import com.galdalor.android.remoteconfig.utils.DBSDataProviderExtensions
import com.galdalor.android.remoteconfig.utils.ResponseExtensions
import com.galdalor.android.remoteconfig.utils.setApplicationNameHeader
import com.galdalor.android.remoteconfig.utils.setApplicationVersionHeader

class ConfigFetcher(
    baseUri: String,
    projectName: String,
    private val appName: String,
    private val appVersion: String,
    private val dataProvider: DBSDataProvider,
    private val serializer: Serializer
) {
    /**
     * For baseUri "b" and projectName "p" this is "b/client-api/v1/projects/p/parameters"; a
     * trailing slash on baseUri gives a double slash.
     */
    private val requestUrl = "$baseUri/client-api/v1/projects/$projectName/parameters"

    suspend fun fetch(customTags: Set<String>): Config {
        val response = with(DBSDataProviderExtensions) {
            dataProvider.executeRequest {
                url = requestUrl
                setApplicationNameHeader(appName)
                setApplicationVersionHeader(appVersion)
                // Tags {"a","b"} become "a,b"; an empty set sends an empty value.
                putHeader("Custom-Tags", customTags.joinToString(","))
            }
        }
        if (response.isErrorResponse) {
            throw ConfigFetcherException("Error response: ${response.causeTrace}", response)
        } else {
            // A null body fails the !! and is wrapped like a parse error; the cast checks only for
            // a Map.
            return try {
                with(ResponseExtensions) {
                    @Suppress("UNCHECKED_CAST") // need to do an unchecked cast here, unfortunately
                    Config(serializer.parse(response.stringResponse!!, Map::class.java) as Map<String, Any>)
                }
            } catch (error: Throwable) {
                throw ConfigFetcherException("Can't parse response: ${error.message} ", response)
            }
        }
    }
}
