/*
 * Turns a status-request result into a session state: a non-error response means VALID and an
 * error response means NONE, each reported with a null Response.
 */
package com.galdalor.android.clients.auth;

import com.galdalor.android.modules.SessionState;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;

class SessionCheckRequestListener implements RequestListener {

    final AuthClientListener listener;

    SessionCheckRequestListener(BBAuthClient client, AuthClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestDone(Object requestResponse) {
        Response response = (Response) requestResponse;
        // Only isErrorResponse decides validity; neither the body nor the code is inspected beyond
        // it.
        if (!response.isErrorResponse()) {
            listener.checkSessionState(SessionState.VALID, null);
        } else {
            listener.checkSessionState(SessionState.NONE, null);
        }
    }
}
