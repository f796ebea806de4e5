/*
 * Finishes a logout started by BBAuthClient.endSession. A successful response clears the session
 * from the client and notifies the listener with NONE and the caller's custom response. An error
 * response is only logged, and the listener is not called.
 */
package com.galdalor.android.clients.auth;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.modules.SessionState;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;

class LogoutRequestListener implements RequestListener {

    final BBAuthClient client;
    final AuthClientListener listener;

    /**
     * The custom response from endSession, handed to the listener; the local variable in
     * onRequestDone shadows it, hence this.response.
     */
    final Response response;

    LogoutRequestListener(BBAuthClient client, final AuthClientListener listener, final Response response) {
        this.client = client;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void onRequestDone(Object requestResponse) {
        Response response = (Response) requestResponse;
        if (!response.isErrorResponse()) {
            client.getCookieStorage().removeCookies();
            BBLogger.info(BBAuthClient.LOGTAG, "Session ended correctly");
            client.clearWebSession();
            // Removes the appended auth headers before authTokens is nulled, since the removal
            // needs that map.
            NetworkConnectorBuilder.Configurations.removeHeaders(client.authTokens);
            client.authTokens = null;
            listener.checkSessionState(SessionState.NONE, this.response);
        } else {
            BBLogger.warning(BBAuthClient.LOGTAG, "ResponseCodes when finishing session in the server :" + response.getErrorMessage());
        }
    }
}
