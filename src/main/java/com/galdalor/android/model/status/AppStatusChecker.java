/*
 * Fetches an application status object from the server or, when the device is offline, from a
 * local file cache, and reports it to a StatusCheckerListener. checkStatus picks the path by
 * network availability. When online, it starts a ServerRequestWorker with this instance as its
 * RequestListener, so the result arrives later in onRequestDone. That method parses the JSON with
 * Gson, stores the raw text under the "status_check" key and then notifies the listener. The
 * offline path reads that same key, so it depends on JSON that an earlier online check wrote.
 */
package com.galdalor.android.model.status;

import android.content.Context;

import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.networking.ApiVersionRegistry;
import com.galdalor.android.core.networking.status.StatusRequest;
import com.galdalor.android.core.storage.FileStorage;
import com.galdalor.android.core.storage.Storage;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.DeviceUtils;
import com.galdalor.android.listeners.StatusCheckerListener;
import com.galdalor.android.model.BBStatus;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;

import java.io.IOException;

@Deprecated
public class AppStatusChecker implements RequestListener {

    private static final String TAG = "a";

    private Storage storage;

    private final StatusCheckerListener listener;
    private final Context              context;

    public AppStatusChecker(StatusCheckerListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Requests the status from the server when the network is available, otherwise reads the cached status.
     */
    public void checkStatus() {
        if (new DeviceUtils(context).isNetworkAvailable()) {
            // The status strategy is looked up for the current configuration and can be null,
            // which is logged with the configured experience version.
            StatusRequest statusStrategy = ApiVersionRegistry.getStatusHandler(BBConfigurationManager.getConfiguration());
            NetworkConnector connector = null;
            if (statusStrategy == null) {
                BBLogger.error(TAG, "No Status Strategy for cxpVersion "
                        + BBConfigurationManager.getConfiguration().getExperienceConfiguration().getVersion());
            } else {
                connector = statusStrategy.createConnection();
            }
            // The worker reports back through onRequestDone on this same instance.
            ServerRequestWorker worker = new ServerRequestWorker(connector, this);
            worker.start();
        } else {
            try {
                FileStorage fileStorage = new FileStorage(context);
                storage = fileStorage;
                // This is the same file key that onRequestDone writes after a successful online
                // response.
                String statusJson = fileStorage.readFile("status_check");
                BBStatus status = new Gson().fromJson(statusJson, BBStatus.class);
                listener.onSuccess(status);
            } catch (IOException e) {
                BBLogger.error(TAG, e);
                // A failed read of the cached file reaches the listener with the
                // INVALID_CONFIGURATION code.
                listener.onError(new Response(e.getMessage(), ErrorCodes.INVALID_CONFIGURATION));
            }
        }
    }

    /**
     * Called when the status request has finished.
     */
    @Override
    public void onRequestDone(Object response) {
        // The cast assumes the worker always delivers a Response object.
        Response resp = (Response) response;
        if (!resp.isErrorResponse()) {
            try {
                String jsonStatus = resp.getStringResponse();
                BBStatus status = new Gson().fromJson(jsonStatus, BBStatus.class);
                // This inner try only makes a failed cache write log a warning, so the parsed
                // status is still delivered. Parse failures, and any exception thrown from
                // listener.onSuccess, fall to the outer catch and are reported as CANNOT_PARSE.
                try {
                    FileStorage fileStorage = new FileStorage(context);
                    storage = fileStorage;
                    fileStorage.writeFile("status_check", jsonStatus);
                } catch (Exception e) {
                    BBLogger.warning(TAG, "Cannot put status into cache");
                    BBLogger.debug(TAG, e);
                }
                listener.onSuccess(status);
            } catch (Exception e) {
                BBLogger.error(TAG, e);
                listener.onError(new Response(e.getMessage(), ErrorCodes.CANNOT_PARSE));
            }
        } else {
            BBLogger.error(TAG, resp.getErrorMessage());
            // An error response is passed to the listener as it was received.
            listener.onError(resp);

        }
    }
}
