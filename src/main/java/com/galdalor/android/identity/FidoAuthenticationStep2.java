/*
 * Requests a FIDO UAF authentication challenge and hands the first request entry to a
 * FidoAuthenticationListener. buildConnector puts applicationKey, username and deviceId into a
 * JSON string, wraps that string in an "Auth" FidoUafOpBody, and passes it to the inherited
 * buildUafConnector. onRequestDone checks for transport errors and records authentication reason 2
 * in a shared singleton. It then checks statusCode and unpacks uafRequest, which is itself a JSON
 * string holding an array. Failures it detects reach the listener as a Response with code 1002.
 */
package com.galdalor.android.identity;

import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.identity.fido.BBIdentityAuthenticationReason;
import com.galdalor.android.identity.fido.flow.authentication.dto.AuthRequestEntry;
import com.galdalor.android.identity.fido.flow.registration.dto.FidoUafOpBody;
import com.galdalor.android.identity.fido.steps.FidoUafStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FidoAuthenticationStep2  extends FidoUafStep {

    public FidoAuthenticationStep2(FidoAuthDelegate delegate, FidoAuthenticationListener listener)
    {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/fido+uaf; charset=utf-8");

        headers.put("Accept", "application/fido+uaf");

        BBIdentityConfiguration config = getIdentityConfig();
        Gson gson = new Gson();
        JsonObject result = new JsonObject();
        // The inner object is turned into a string first, so the outer body holds it as an escaped
        // JSON string, not a nested object.
        result.addProperty("applicationKey", config.getApplicationKey());
        result.addProperty("username", ((FidoAuthDelegate)delegate).getUsername());
        result.addProperty("deviceId", ((FidoAuthDelegate)delegate).getDeviceId());

        FidoUafOpBody body = new FidoUafOpBody("Auth", gson.toJson(result));
        String bodyJson = new Gson().toJson(body);

        // The inherited buildUafConnector fills both placeholders in this template.
        return buildUafConnector("%s/auth/realms/%s/protocol/fido-uaf/authentication/request", bodyJson, headers);
    }

    @Override
    public void onRequestDone(Object resultObj) {
        Response response = (Response) resultObj;

        // Transport or HTTP errors keep the original message and raw bytes under code 1002.
        if (response.isErrorResponse()) {
            ((FidoAuthenticationListener)listener).onError(new Response(1002, response.getErrorMessage(), response.getByteResponse()));
            return;
        }

        BBIdentityAuthenticationReason descr = BBIdentityAuthenticationReason.getInstance();

        // The reason is set before the body is parsed, so it stays set even when parsing below
        // fails.
        descr.setAuthenticationReason(2);

        try
        {
            Gson gson = new Gson();
            JsonObject res = gson.fromJson(new String(response.getByteResponse(), StandardCharsets.UTF_8), JsonObject.class);

            // Both keys must be present; the null check also covers an empty body, which Gson
            // parses to null.
            if (res == null || !res.has("statusCode") || !res.has("uafRequest"))
            {
                ((FidoAuthenticationListener)listener).onError(new Response(1002, "Empty response"));
                return;
            }

            // statusCode is read as a string and then parsed, so both 1200 and "1200" are
            // accepted; a non-numeric value goes to the NumberFormatException handler.
            int errorCode = Integer.parseInt(res.get("statusCode").getAsString());

            if (errorCode != 1200) {
                ((FidoAuthenticationListener)listener).onError(new Response(1002, "Fido error"));
                return;
            }

            Map<String, String> operationMetadata = new HashMap<>();
            // Every top-level field except uafRequest becomes metadata, statusCode included; e.g.
            // {statusCode:1200, uafRequest:"[...]", op:"x"} gives {statusCode:"1200", op:"x"}.
            for (Map.Entry<String, JsonElement> entry : res.entrySet()) {
                if (!"uafRequest".equals(entry.getKey())) {
                    operationMetadata.put(entry.getKey(), entry.getValue().getAsString());
                }
            }

            // uafRequest holds a JSON array encoded as a string, so it is parsed a second time.
            AuthRequestEntry[] entries = gson.fromJson(res.get("uafRequest").getAsString(), AuthRequestEntry[].class);

            // Only entries[0] is passed on; a null or empty array is reported as an error.
            if (entries == null || entries.length == 0)
            {
                ((FidoAuthenticationListener)listener).onError(new Response(1002, "Received empty authentication request list"));
                return;
            }

            ((FidoAuthenticationListener)listener).onAuthRequest(entries[0], operationMetadata);
        }
        catch (JsonSyntaxException | NumberFormatException e)
        {
            ((FidoAuthenticationListener)listener).onError(new Response(1002, e.getMessage()));
        }
    }
}
