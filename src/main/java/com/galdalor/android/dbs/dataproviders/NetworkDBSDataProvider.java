/*
 * Runs DBS requests over the network. execute checks connectivity, then builds a NetworkConnector
 * from the request, starting a ServerRequestWorker on the main looper or calling performRequest on
 * a ServerRequestTask otherwise. Running requests are tracked in activeRequests, which cancel and
 * RequestCallback share: cancel removes an entry, and RequestCallback forwards a result only while
 * its request is still tracked, so results of cancelled requests are dropped.
 */
package com.galdalor.android.dbs.dataproviders;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.ByteStreams;
import com.galdalor.android.dbs.DBSDataProvider;
import com.galdalor.android.dbs.DBSDataProviderListener;
import com.galdalor.android.utils.net.CancellableRequest;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.ServerRequestTask;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;

import java.net.MalformedURLException;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkDBSDataProvider implements DBSDataProvider {

    private static final String LOGTAG = NetworkDBSDataProvider.class.getSimpleName();

    /**
     * Keys are Request objects, so lookups use Request's equals and hashCode; executing an equal
     * request again replaces the earlier entry.
     */
    final ConcurrentHashMap<Request, CancellableRequest> activeRequests = new ConcurrentHashMap<>();

    private final Context context;

    public NetworkDBSDataProvider(Context context) {
        this.context = context;
    }

    /**
     * toURL throws if the URI cannot form a URL; the exception reaches the catch block in execute,
     * which reports it through onError.
     */
    protected NetworkConnector buildConnectionForRequest(Request myRequest) throws MalformedURLException {
        NetworkConnectorBuilder builder = new NetworkConnectorBuilder(myRequest.getUri().toURL().toString());
        builder.addRequestMethod(RequestMethods.getRequestMethod(myRequest.getRequestMethod()));
        builder.addBody(myRequest.getBody());
        builder.addHeaders(myRequest.getHeaders());
        return builder.buildConnection();
    }

    @Override
    public boolean cancel(Request request) {
        CancellableRequest activeRequest = activeRequests.get(request);
        // Covers requests never started, already delivered or already cancelled, and tasks that
        // report they cannot be cancelled.
        if (activeRequest == null || !activeRequest.isCancellable()) {
            BBLogger.warning(LOGTAG, "failed to cancel the request");
            return false;
        }
        // only requests started from the main thread can be cancelled
        ServerRequestWorker worker = (ServerRequestWorker) activeRequest;
        // A FINISHED worker is left alone and its entry kept; only a pending or running one is
        // cancelled, with interruption allowed.
        if (!(worker.getStatus() == AsyncTask.Status.FINISHED)) {
            worker.cancel(true);
        } else {
            BBLogger.warning(LOGTAG, "failed to cancel the request");
            return false;
        }
        // With the entry gone, onRequestDone skips the listener if a result still arrives.
        activeRequests.remove(request);
        return true;
    }

    @Override
    public void execute(final Request request, final DBSDataProviderListener listener) {
        // Without connectivity the listener gets a NO_INTERNET error at once and nothing is
        // tracked.
        if (!isConnected()) {
            listener.onError(new Response("No internet connection", ErrorCodes.NO_INTERNET));
            return;
        }

        try {
            RequestCallback requestListener = new RequestCallback(listener, request);
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ServerRequestWorker task = new ServerRequestWorker(buildConnectionForRequest(request), requestListener);
                task.start(AsyncTask.THREAD_POOL_EXECUTOR);
                activeRequests.put(request, task);

            } else {
                ServerRequestTask task = new ServerRequestTask(buildConnectionForRequest(request), 0, requestListener);
                // Stored before performRequest so the entry exists when onRequestDone checks for
                // it.
                activeRequests.put(request, task);
                task.performRequest();
            }

        } catch (Exception e) {
            // Any exception, such as a MalformedURLException from building the connection, becomes
            // an onError response carrying only the exception's localized message.
            BBLogger.debug(LOGTAG, e, "Connection exception");
            Response response = new Response();
            response.setErrorMessage(e.getLocalizedMessage());
            listener.onError(response);
        }
    }

    protected boolean isConnected() {
        return ByteStreams.isNetworkConnected(context);
    }

    class RequestCallback implements RequestListener {
        private final DBSDataProviderListener listener;
        private final Request request;

        RequestCallback(final DBSDataProviderListener listener, final Request myRequest) {
            this.listener = listener;
            this.request = myRequest;
        }

        @Override
        public void onCancelled(String operationId) {
            // Off by default, since the field starts false; listenToCancelRequests(true) turns on
            // cancellation reports.
            if (listenToCancelRequests) {
                listener.onError(new Response(String.format("Request %s was cancelled", operationId), ErrorCodes.REQUEST_CANCELLED));
            }
        }

        @Override
        public void onRequestDone(Object taskResult) {
            Response response = (Response) taskResult;
            // Delivers once: the entry is removed after the listener is called, so a second result
            // for the same request is ignored.
            if (activeRequests.containsKey(request)) {
                if (response.isErrorResponse()) {
                    listener.onError(response);
                } else {
                    listener.onSuccess(response);
                }
                activeRequests.remove(request);
            }
        }
    }

    private boolean listenToCancelRequests;

    public void listenToCancelRequests(boolean listenToCancelRequests) {
        this.listenToCancelRequests = listenToCancelRequests;
    }
}
