package com.galdalor.android.utils.net;

import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;

/**
 * Runs a request in place on the calling thread and hands the response to the listener.
 */
public class ServerRequestTask<T> implements CancellableRequest {

    private final NetworkConnector connector;
    private final int requestCode;
    private final RequestListener<T> listener;

    public ServerRequestTask(NetworkConnector connector, int requestCode, RequestListener<T> listener) {
        this.connector = connector;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    /**
     * T must be Response or one of its supertypes, because the response is cast to it unchecked.
     */
    @SuppressWarnings("unchecked")
    public void performRequest() {
        // This blocks the calling thread for up to the connect and read timeouts. The request code
        // is set before the listener sees the response.
        Response response = connector.connect();
        response.setRequestCode(requestCode);
        if (listener != null) {
            listener.onRequestDone((T) response);
        }
    }

    /**
     * A request that runs on the calling thread cannot be cancelled from elsewhere.
     */
    @Override
    public boolean isCancellable() {
        return false;
    }
}
