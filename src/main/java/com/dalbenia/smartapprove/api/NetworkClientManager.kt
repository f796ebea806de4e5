/*
 * Creating an instance registers an ApiRequestClient with Backbase, backed by a
 * NetworkDBSDataProvider and the configured apiRoot, and sets global read and connection timeouts.
 * Backbase must be initialized first, because the base URL is read with a non-null assertion.
 */
package com.dalbenia.smartapprove.api

import android.content.Context
import com.galdalor.android.Backbase
import com.galdalor.android.dbs.dataproviders.NetworkDBSDataProvider
import com.galdalor.android.utils.net.NetworkConnectorBuilder
import java.net.URI

class NetworkClientManager(private val context: Context) {
    /**
     * The trailing slash lets endpoints be appended directly to the base URI string.
     */
    private val baseURL = URI(Backbase.getInstance()!!.configuration.experienceConfiguration.apiRoot + "/")


    init {
        setUpNetworkClient()
        configureNetworkConnector()
    }

    private fun setUpNetworkClient() {
        val dbsDataProvider = NetworkDBSDataProvider(context)
        val apiRequestClient = ApiRequestClient(dbsDataProvider, baseURL)
        Backbase.getInstance()?.registerClient(apiRequestClient)
    }

    private fun configureNetworkConnector() {
        NetworkConnectorBuilder.Configurations.setReadTimeout(30000)
        NetworkConnectorBuilder.Configurations.setConnectionTimeout(30000)
    }

}
