/*
 * Resets a stored passcode on the server through the FIDO UAF credentials endpoint. buildConnector
 * puts the old and new passcode and the signature data into a JSON body and hands a URL template
 * to buildUafConnector. buildUafConnector fills the template from the identity config and the
 * delegate and sends a POST. onRequestDone accepts only status 204.
 */
package com.galdalor.android.identity;

import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.fido.steps.FidoUafStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class PasscodeChangeStep extends FidoUafStep<PasscodeChangeDelegate, PasscodeChangeListener> {
    public PasscodeChangeStep(PasscodeChangeDelegate delegate, PasscodeChangeListener listener) {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("oldPasscode", delegate.getOldPasscode());
        jsonBody.addProperty("newPasscode", delegate.getNewPasscode());
        jsonBody.addProperty("signature", delegate.getSignature());
        jsonBody.addProperty("signatureAlgorithm", delegate.getSignatureAlgorithm());

        // buildUafConnector fills the five %s slots in order: trimmed base URL, realm, encoded
        // username, device id and credential id, followed by the '/reset' suffix.
        return buildUafConnector("%s/auth/realms/%s/fido-uaf/users/%s/devices/%s/credentials/%s/reset",
                new Gson().toJson(jsonBody), headers);
    }

    @Override
    public void onRequestDone(Object response) {
        Response networkResponse = (Response) response;

        // Any status other than 204, including other 2xx codes, becomes error 7001 carrying the
        // server's message, with the raw response attached as the cause.
        if (networkResponse.getResponseCode() != 204) {
            Response identityResponse = new Response(7001, networkResponse.getErrorMessage());
            identityResponse.setCause(networkResponse);
            listener.onError(identityResponse);
            return;
        }

        listener.onPasscodeChanged();
    }

    @Override
    public NetworkConnector buildUafConnector(String partialUrl, String body, Map<String, String> headers) {
        // Trailing slashes are stripped from the base URL because the template adds its own '/',
        // and the username goes through UsernameEncoder because it sits in a path segment.
        String url = String.format(partialUrl,
                StringUtils.removeAllSlashesAtEndOfString(getIdentityConfig().getBaseURL()),
                getIdentityConfig().getRealm(),
                UsernameEncoder.encode(this.delegate.getUsername()),
                delegate.getDeviceId(),
                delegate.getCredentialId());


        NetworkConnectorBuilder connectorBuilder = this.delegate.getNetworkConnectorBuilder(url);
        connectorBuilder.addRequestMethod(RequestMethods.POST);
        connectorBuilder.addHeaders(headers);
        connectorBuilder.addBody(body);

        return connectorBuilder.buildConnection();
    }
}
