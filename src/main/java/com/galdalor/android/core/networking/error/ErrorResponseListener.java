package com.galdalor.android.core.networking.error;

import com.galdalor.android.utils.net.response.Response;

public interface ErrorResponseListener {

    /**
     * Called when the request failed with a response. By default delegates to {@link #requestDidFail()}.
     *
     * @param response response associated with the error.
     */
    default void requestDidFailWithResponse(Response response) {
        // Implementers who only override requestDidFail still hear about failures that come with a
        // response.
        requestDidFail();
    }

    void requestDidFail();

    /**
     * @param response response associated with the request.
     */
    void requestDidSucceed(Response response);

    /**
     * Abort the original request. Does nothing by default.
     */
    default void abortRequestWithResponse(Response response){}
}
