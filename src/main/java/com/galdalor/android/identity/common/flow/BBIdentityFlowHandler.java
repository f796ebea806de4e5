/*
 * Holds the context and authenticator provider shared by an identity flow, runs identity steps as
 * network requests, and keeps a typed listener that callers must set before reading it. A step
 * supplies its own connector and is also handed to the worker as its request callback, so the
 * step's onRequestDone receives the server reply.
 */
package com.galdalor.android.identity.common.flow;

import android.content.Context;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.response.Response;

public class BBIdentityFlowHandler<T> {

    private static final String TAG = BBIdentityFlowHandler.class.getSimpleName();
    public Context context;
    public BBIdentityAuthenticatorsProvider authenticatorProvider;

    private T listener;

    public BBIdentityFlowHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
        this.context = context;
        this.authenticatorProvider = authenticatorProvider;
    }

    public Response errorResponse(int code, String message) {
        return new Response(code, message);
    }

    /**
     * A null connector only logs an error; nothing is called on the step, so its listener gets no
     * callback.
     */
    public void executeStep(IdentityStep step) {
        NetworkConnector connector = step.buildConnector();
        if (connector != null) {
            new ServerRequestWorker(connector, step).start();
        } else {
            BBLogger.error(TAG, "NetworkConnector is null");
        }
    }

    public T getListener() {
        if (listener == null) {
            throw new IllegalStateException("Challenge listener is null!");
        }
        return listener;
    }

    public void setListener(T listener) {
        this.listener = listener;
    }
}
