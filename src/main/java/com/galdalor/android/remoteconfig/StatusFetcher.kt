/*
 * Fetches the release status for this app's name and version. The request URL is built once, and
 * each fetch sends it with the app name and version headers through the data provider. Error
 * responses and unparsable bodies are both raised as StatusFetcherException carrying the response.
 */
package com.galdalor.android.remoteconfig

import com.galdalor.android.dbs.DBSDataProvider
import com.galdalor.android.remoteconfig.serialization.GsonSerializer
import com.galdalor.android.remoteconfig.serialization.Serializer
import com.galdalor.android.remoteconfig.utils.DBSDataProviderExtensions
import com.galdalor.android.remoteconfig.utils.setApplicationNameHeader
import com.galdalor.android.remoteconfig.utils.setApplicationVersionHeader

internal class StatusFetcher(
    baseUrl: String,
    projectName: String,
    private val appName: String,
    private val appVersion: String,
    private val dataProvider: DBSDataProvider,
    private val serializer: Serializer = GsonSerializer()
) {

    /**
     * An empty appVersion yields an empty path segment, as in .../releases//status.
     */
    private val requestUrl = "$baseUrl/client-api/v1/projects/$projectName/applications/$appName/releases/$appVersion/status"

    /**
     * Fetches the status of the current application release.
     *
     * @throws StatusFetcherException if the fetch procedure failed.
     */
    suspend fun fetch(): Status {
        // with makes DBSDataProviderExtensions the receiver, so its executeRequest member resolves
        // on dataProvider.
        val response = with(DBSDataProviderExtensions) {
            dataProvider.executeRequest {
                url = requestUrl
                setApplicationNameHeader(appName)
                setApplicationVersionHeader(appVersion)
            }
        }
        // Checked first, so an error body never reaches the serializer.
        if (response.isErrorResponse) {
            throw StatusFetcherException("Error response: ${response.causeTrace}", response)
        }
        // Any parse failure, including a null body hitting !!, is rethrown with the response
        // attached.
        return runCatching {
            serializer.parse(response.stringResponse!!, StatusDTO::class.java).status
        }.getOrElse { cause ->
            throw StatusFetcherException("Can't parse response: ${cause.message} ", response)
        }
    }
}
