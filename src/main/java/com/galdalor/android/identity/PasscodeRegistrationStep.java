/*
 * Registers a passcode credential on the server through the FIDO UAF credentials endpoint.
 * buildConnector puts the passcode and encrypted private key into a JSON body. buildUafConnector
 * fills the credential URL from the identity config and the delegate and sends it as a PUT.
 * onRequestDone treats only status 201 as success.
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

public class PasscodeRegistrationStep extends FidoUafStep<PasscodeRegistrationDelegate, PasscodeRegistrationListener> {

    public PasscodeRegistrationStep(PasscodeRegistrationDelegate delegate, PasscodeRegistrationListener listener) {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {

        Map<String, String> headers = new HashMap<>();

        // The X-Registration-Token header is added only when the delegate returns a token; when
        // the token is null, the header is left out rather than sent empty.
        if (delegate.getRegistrationToken() != null) {
            headers.put("X-Registration-Token",delegate.getRegistrationToken());
        }

        headers.put("Content-Type", "application/json");

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("passcode", delegate.getPasscode());
        jsonBody.addProperty("encryptedPrivateKey", delegate.getEncryptedPrivateKey());

        return buildUafConnector("%s/auth/realms/%s/fido-uaf/users/%s/devices/%s/credentials/%s",
                new Gson().toJson(jsonBody), headers);
    }

    @Override
    public void onRequestDone(Object response) {
        Response networkResponse = (Response) response;

        // Every status other than 201 becomes error 1003 carrying the server's error message, with
        // the raw response kept as the cause.
        if (networkResponse.getResponseCode() != 201) {
            Response identityResponse = new Response(1003, networkResponse.getErrorMessage());
            identityResponse.setCause(networkResponse);
            listener.onError(identityResponse);
            return;
        }

        listener.onRegistrationCompleted();
    }

    @Override
    public NetworkConnector buildUafConnector(String partialUrl, String body, Map<String, String> headers) {
        // The slots are filled in order with the trimmed base URL, realm, encoded username, device
        // id and credential id; unlike the change step, the path has no '/reset' suffix.
        String url = String.format(partialUrl,
                StringUtils.removeAllSlashesAtEndOfString(getIdentityConfig().getBaseURL()),
                getIdentityConfig().getRealm(),
                UsernameEncoder.encode(this.delegate.getUsername()),
                delegate.getDeviceId(),
                delegate.getCredentialId());


        NetworkConnectorBuilder connectorBuilder = this.delegate.getNetworkConnectorBuilder(url);
        // This step uses PUT, whereas PasscodeVerificationStep sends a POST to this same
        // credential path.
        connectorBuilder.addRequestMethod(RequestMethods.PUT);
        connectorBuilder.addHeaders(headers);
        connectorBuilder.addBody(body);

        return connectorBuilder.buildConnection();
    }
}
