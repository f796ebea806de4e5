package com.galdalor.android.core.networking.error;

import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;

/**
 * Callers should check canHandleResponse before handleResponse; a chain relies on that order.
 */
public interface ErrorResponseResolver {

    /**
     * Return if the given response can be handled by this handler or not
     */
    boolean canHandleResponse(Response response, Request request);

    /**
     * This method handles the response and reports the outcome to the listener.
     */
    void handleResponse(Response response, Request request, ErrorResponseListener listener);
}
