package com.galdalor.android.dbs;

import com.galdalor.android.utils.net.request.Request;

/**
 * An object used for executing dbs requests. The implementation needs to propagate events to the {@link
 * DBSDataProviderListener}.
 *
 */

public interface DBSDataProvider {

    /**
     * You may set your own data providers to the DBS client via {@link DBSClient#setDataProvider(DBSDataProvider)}.
     * The implementation of the request and the response needs to trigger the data provider {@link
     * DBSDataProviderListener} callbacks to propagate the events further: {@link DBSDataProviderListener#onSuccess(Response)}
     * or {@link DBSDataProviderListener#onError(Response)}
     *
     * @param request  - the request object
     * @param listener - listener for any dbs request result
     */
    void execute(Request request, DBSDataProviderListener listener);

    /**
     * Dummy implementation returns "not executed" as false. Use it wisely.
     *
     * @return "Not executed" status of the request.
     */
    default boolean cancel(Request request) {
        // Always returns false, so this default never cancels anything; providers that can cancel
        // an in-flight request must override it.
        return false;
    }
}
