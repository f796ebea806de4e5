/*
 * Checks a passcode against the server's FIDO UAF credential endpoint and pulls the encrypted
 * private key out of a successful reply. buildConnector collects the passcode, signature and
 * challenge fields from the delegate into JSON, and buildUafConnector posts it to the credential
 * path. onRequestDone checks the status, parses the body and checks the key before it calls
 * onValue. PasscodeVerificationFlowHandler supplies the delegate, whose getters throw
 * NullPointerException for any unset param, so a missing value fails while the connector is being
 * built.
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
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the passcode and signature data to the identity provider and hands the
 * <strong>encryptedPrivateKey</strong> returned by the server to the listener.
 */
public class PasscodeVerificationStep extends FidoUafStep<AuthenticationDataDelegate, AuthenticationValueListener> {

    public PasscodeVerificationStep(AuthenticationDataDelegate delegate, AuthenticationValueListener listener) {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("passcode", delegate.getPasscode());
        jsonBody.addProperty("signature", delegate.getSignature());
        jsonBody.addProperty("challenge", delegate.getChallenge());
        jsonBody.addProperty("passcodeChallenge", delegate.getPasscodeChallenge());
        jsonBody.addProperty("signatureAlgorithm", delegate.getSignatureAlgorithm());
        // The getter must not return null, because isEmpty is called on it; the flow handler
        // defaults the value to "", so the field stays out of the body unless setPasscodeKeyRef
        // was given text.
        if (!delegate.getPasscodeKeyRef().isEmpty()) {
            jsonBody.addProperty("passcodeKeyRef", delegate.getPasscodeKeyRef());
        }

        return buildUafConnector("%s/auth/realms/%s/fido-uaf/users/%s/devices/%s/credentials/%s",
                new Gson().toJson(jsonBody), headers);
    }

    @Override
    public void onRequestDone(Object response) {
        Response networkResponse = (Response) response;

        // Only status 200 counts as success; any other status becomes error 1003 with the raw
        // response as the cause.
        if (networkResponse.getResponseCode() != 200) {
            Response identityResponse = new Response(1003, networkResponse.getErrorMessage());
            identityResponse.setCause(networkResponse);
            listener.onError(identityResponse);
            return;
        }

        JsonObject jsonResponse;
        try {
            // The body bytes are decoded as UTF-8; text that is not valid JSON makes Gson throw
            // JsonParseException, which is reported as error 1002.
            jsonResponse = new Gson().fromJson( new String(networkResponse.getByteResponse(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (JsonParseException e) {
            listener.onError(new Response(1002, "Malformed server response"));
            return;
        }

        // Gson returns null rather than throwing when the body is empty, so this check turns an
        // empty 200 reply into error 1002.
        if (jsonResponse == null) {
            listener.onError(new Response(1002, "Malformed server response"));
            return;
        }

        if (!jsonResponse.has("encryptedPrivateKey")) {
            listener.onError(new Response(1002, "Private key was not returned by server"));
            return;
        }

        // A key that is present but empty, e.g. {"encryptedPrivateKey":""}, still produces a 1002
        // error instead of reaching onValue.
        String encryptedPrivateKey = jsonResponse.get("encryptedPrivateKey").getAsString();
        if (encryptedPrivateKey.isEmpty()) {
            listener.onError(new Response(1002, "Private key returned by server is empty"));
            return;
        }

        // Reaching this point means status 200, a parsed object and a non-empty key; the flow
        // handler puts this value into a header of a 200 response.
        listener.onValue(encryptedPrivateKey);
    }

    @Override
    public NetworkConnector buildUafConnector(String partialUrl, String body, Map<String, String> headers) {
        // The credential id segment comes from getCredentialId, which the flow handler fixes to
        // "passcode_primary".
        String url = String.format(partialUrl,
                StringUtils.removeAllSlashesAtEndOfString(getIdentityConfig().getBaseURL()),
                getIdentityConfig().getRealm(),
                UsernameEncoder.encode(this.delegate.getUsername()),
                this.delegate.getDeviceId(),
                this.delegate.getCredentialId());


        NetworkConnectorBuilder connectorBuilder = this.delegate.getNetworkConnectorBuilder(url);
        connectorBuilder.addRequestMethod(RequestMethods.POST);
        connectorBuilder.addBody(body);
        connectorBuilder.addHeaders(headers);

        return connectorBuilder.buildConnection();
    }
}
