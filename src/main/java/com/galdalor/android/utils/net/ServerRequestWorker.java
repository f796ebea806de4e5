package com.galdalor.android.utils.net;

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
        start(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void start(Executor executor) {
        executeOnExecutor(executor);
    }

    @Override
    protected Response doInBackground(Void... voids) {
        return connector.connect();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Response response) {
        if (listener != null) {
            listener.onRequestDone((T) response);
        }
    }

    @Override
    protected void onCancelled(Response response) {
        if (listener != null) {
            listener.onCancelled(connector.getUrl());
        }
    }

    @Override
    public boolean isCancellable() {
        return getStatus() != Status.FINISHED && !isCancelled();
    }
}
