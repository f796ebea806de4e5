package com.galdalor.android.dbs;

import com.galdalor.android.utils.net.response.Response;

/**
 * Android Callback for handling results received by {@link DBSDataProvider}. The callback listens for errors or
 * successfully finished actions, in order to manipulate the DBSClient data model.
 *
 * @see DBSDataProvider#execute(Request, DBSDataProviderListener)
 */
public interface DBSDataProviderListener {


    /**
     * Called when a DBSRequest was executed successfully.
     *
     * @param response - a successful {@link Response}
     */
    void onSuccess(Response response);

    /**
     * Called when a DBSRequest failed.
     *
     * @param response - the erroneous {@link Response}
     */
    void onError(Response response);
}
