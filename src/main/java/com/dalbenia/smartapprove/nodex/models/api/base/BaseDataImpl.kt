/*
 * Base data holder that tracks a single request and a list of requests, and on clearData hands
 * each one to its provider for cancelling.
 */
package com.dalbenia.smartapprove.nodex.models.api.base

import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.dbs.DBSDataProvider
import com.galdalor.android.utils.net.request.Request
import com.dalbenia.smartapprove.nodex.models.util.UtilsApp

@DoNotObfuscate
open class BaseDataImpl(open var dataProvider: DBSDataProvider?) : BaseData {
    var request: Request? = null
    var requestList : ArrayList<Request>? = null

    override fun clearData() {
        UtilsApp.safeLet(dataProvider, request) { provider, request -> provider.cancel(request) }

        // A null list is skipped; otherwise each request is cancelled before the list is emptied.
        requestList?.let { requests ->
            for (req in requests) {
                UtilsApp.safeLet(dataProvider, req) { provider, req -> provider.cancel(req) }
            }
            // Only the list is emptied; request keeps its value, so a later clearData passes it to
            // safeLet again.
            requests.clear()
        }
    }
}
