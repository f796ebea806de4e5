/*
 * Builds a network Request from an ApiRequestBuilder, executes it through the DBS data provider,
 * and routes the reply to an ApiResponseInterface via ApiResponseDBSProvider. The URL is the base
 * URI plus the endpoint plus the encoded query. When CSRF is required, a token for that URL is
 * first added as the _csrf query parameter.
 */
package com.dalbenia.smartapprove.api

import com.galdalor.android.dbs.DBSDataProvider
import com.galdalor.android.utils.net.request.Request
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder
import com.dalbenia.smartapprove.nodex.models.api.base.BaseDBSClient
import com.dalbenia.smartapprove.nodex.models.util.UtilsApp
import java.net.URI

class ApiRequestClient(private var dbsDataProvider: DBSDataProvider, private var baseUri: URI): BaseDBSClient(dbsDataProvider, baseUri)  {

    /**
     * Executes the API call described by [apiRequestBuilder]; the result is delivered to [apiResponseInterface].
     * @param apiRequestBuilder  Encapsulates API request information
     */
    fun execute(apiRequestBuilder: ApiRequestBuilder, apiResponseInterface: ApiResponseInterface) {
        UtilsApp.safeLet(dbsDataProvider, baseUri, apiRequestBuilder, apiResponseInterface) { dbsDataProvider: DBSDataProvider, baseUri: URI, apiRequestBuilder: ApiRequestBuilder, apiResponseInterface: ApiResponseInterface ->

            if (apiRequestBuilder.hasCSRF == true) {
                // The token is computed from the URL before _csrf is present. The URL is then
                // built again below, so the request that is sent carries the token.
                val urlStr = StringBuilder().append(baseUri.toString()).append(apiRequestBuilder.endPoint).append(UtilsAPI.buildQuery(apiRequestBuilder.queryParam))
                // Writes into the builder's own queryParam map, so the builder still carries _csrf
                // if it is executed again.
                apiRequestBuilder.queryParam["_csrf"] = UtilsAPI.getCSRFTokenForURL(urlStr.toString())
            }

            // Build Request
            val request = Request()
            request.requestMethod = apiRequestBuilder.methodType.toString()
            request.headers = apiRequestBuilder.headerParam

            val urlStr = StringBuilder().append(baseUri.toString()).append(apiRequestBuilder.endPoint).append(UtilsAPI.buildQuery(apiRequestBuilder.queryParam))
            request.uri = URI(urlStr.toString())

            apiRequestBuilder.bodyJson?.let {
                // An empty body string is treated like null, so no body is set.
                val body: String? = if (it.length > 0) {
                    it
                } else null

                body?.let {
                    request.setBody(body)
                }
            }

            dbsDataProvider.execute(request, ApiResponseDBSProvider(apiRequestBuilder.requestType, apiResponseInterface))
        }
    }


}
