/*
 * Runs NetworkConnector.connect on an executor through AsyncTask and handles the result on the
 * main thread in onPostExecute. There, an error response whose code has a resolver in
 * ErrorResponseResolverRegistry is handed to that resolver, together with a Request rebuilt from
 * the connector. The resolver's callback then decides which response the listener gets. Every
 * other response goes straight to the listener. On cancellation, the listener gets the connector's
 * URL instead of a response.
 */
package com.galdalor.android.utils.net;

import com.galdalor.android.core.networking.error.ErrorResponseListener;
import com.galdalor.android.core.networking.error.ErrorResponseResolver;
import com.galdalor.android.core.networking.error.ErrorResponseResolverRegistry;
import com.galdalor.android.utils.net.request.Request;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import android.os.AsyncTask;

import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;

import java.util.concurrent.Executor;

/**
 * Runs a request in the background and hands the response to the listener on the main thread.
 */
public class ServerRequestWorker<T> extends AsyncTask<Void, Void, Response> implements CancellableRequest {

    private final NetworkConnector connector;
    private final RequestListener<T> listener;

    public ServerRequestWorker(NetworkConnector connector, RequestListener<T> listener) {
        this.connector = connector;
        this.listener = listener;
    }

    /**
     * Starts the request on the shared thread pool.
     */
    public void start() {
        // THREAD_POOL_EXECUTOR runs tasks in parallel rather than one after another.
        start(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void start(Executor executor) {
        // An AsyncTask can be executed only once, so a second start call throws
        // IllegalStateException.
        executeOnExecutor(executor);
    }

    @Override
    protected Response doInBackground(Void... voids) {
        return connector.connect();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Response response) {
        // An error with a registered resolver (the sign-in challenges) is resolved before the listener hears of it.
        ErrorResponseResolver resolver = response != null && response.isErrorResponse()
                ? ErrorResponseResolverRegistry.getInstance().getResolver(response.getResponseCode()) : null;
        // This path also covers a null response and successful responses, which are delivered
        // unchanged.
        if (resolver == null) {
            deliver(response);
            return;
        }
        // The Request is rebuilt from the connector's URL, method name, headers and body, so the
        // resolver sees what was sent.
        Request request = new Request();
        request.setUri(URI.create(connector.getUrl()));
        request.setRequestMethod(connector.getRequestMethod().name());
        request.setHeaders(connector.getHeaders());
        // The body bytes are decoded as UTF-8 text, because Request holds the body as a String.
        request.setBody(connector.getBody() == null ? null : new String(connector.getBody(), StandardCharsets.UTF_8));
        // If the resolver declines this response, the original response is delivered.
        if (resolver.canHandleResponse(response, request)) {
            resolver.handleResponse(response, request, new ErrorResponseListener() {
                @Override
                public void requestDidFailWithResponse(Response failure) {
                    // The listener gets the failure response reported by the resolver.
                    deliver(failure);
                }

                @Override
                public void requestDidFail() {
                    // When the resolver fails without a response, the listener gets the original
                    // error response.
                    deliver(response);
                }

                @Override
                public void requestDidSucceed(Response resolved) {
                    // The listener gets the resolver's response in place of the error.
                    deliver(resolved);
                }
            });
        } else {
            deliver(response);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Response response) {
        if (listener != null) {
            listener.onRequestDone((T) response);
        }
    }

    @Override
    protected void onCancelled(Response response) {
        if (listener != null) {
            // The listener gets the URL, not the response.
            listener.onCancelled(connector.getUrl());
        }
    }

    @Override
    public boolean isCancellable() {
        // True only while the task has not finished and has not been cancelled already.
        return getStatus() != Status.FINISHED && !isCancelled();
    }
}
