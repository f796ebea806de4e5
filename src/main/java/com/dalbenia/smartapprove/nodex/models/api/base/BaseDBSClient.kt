/*
 * Base DBSClient holding a data provider and base URI in mutable, nullable fields that the setters
 * can replace after construction.
 */
package com.dalbenia.smartapprove.nodex.models.api.base

import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.dbs.DBSClient
import com.galdalor.android.dbs.DBSDataProvider
import java.net.URI

@DoNotObfuscate
open class BaseDBSClient(private var dbsDataProvider: DBSDataProvider?, private var baseUri : URI?) : DBSClient {

    override fun setBaseURI(uri: URI) {
        baseUri = uri
    }

    override fun setDataProvider(dbsDataProvider: DBSDataProvider?) {
        this.dbsDataProvider = dbsDataProvider
    }

    override fun getDataProvider(): DBSDataProvider? = dbsDataProvider

    override fun getBaseURI(): URI? = baseUri

    /**
     * Delegates to whatever getDataImpl returns; with the default null, clearing does nothing, so
     * subclasses override getDataImpl to supply their BaseData.
     */
    open fun clearData() { getDataImpl()?.clearData() }

    open fun getDataImpl() : BaseData? {
        return null
    }
}
