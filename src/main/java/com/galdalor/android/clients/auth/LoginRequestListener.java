/*
 * Finishes a password login started by BBAuthClient.authenticate. On success it collects the
 * requested headers into the client's authTokens, hands them to the network configuration, then
 * notifies the PasswordAuthListener. On failure it reports an error Response.
 */
package com.galdalor.android.clients.auth;

import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LoginRequestListener implements RequestListener {

    final BBAuthClient client;
    final String[] tokenNames;
    final PasswordAuthListener listener;

    LoginRequestListener(BBAuthClient client,
                         final String[] tokenNames,
                         final PasswordAuthListener listener) {
        this.client = client;
        this.tokenNames = tokenNames;
        this.listener = listener;
    }

    @Override
    public void onRequestDone(Object requestResponse) {
        Response response = (Response) requestResponse;
        // Copied so later changes do not touch the response; a missing map becomes an empty one.
        Map<String, List<String>> headers = response.getHeaders() == null
                ? new HashMap<String, List<String>>()
                : new HashMap<String, List<String>>(response.getHeaders());

        if (!response.isErrorResponse()) {
            // A fresh map replaces any earlier tokens, so only headers from this response named in
            // tokenNames remain, and appendHeaders receives that same map.
            client.authTokens = new HashMap<>();
            AuthHeadersUtils.retrieveAuthTokens(headers, client.authTokens, tokenNames);
            NetworkConnectorBuilder.Configurations.appendHeaders(client.authTokens);
            // The listener gets the response's own header map, not the copy, so this may be null.
            listener.onAuthSuccess(response.getHeaders());

        } else {
            listener.onAuthError(new Response(response.getErrorMessage(), response.getResponseCode(), response.getHeaders()));
        }
    }

}
