/*
 * Requests a FIDO UAF registration challenge and passes the first registration request entry to a
 * FidoRegistrationListener. buildConnector merges the delegate's extra headers with a JSON content
 * type. It also puts applicationKey, username and deviceId into a JSON string inside a "Reg"
 * FidoUafOpBody. onRequestDone records authentication reason 1 in a shared singleton, requires
 * statusCode 1200 and a uafRequest string, and decodes that string as an array. Failures it
 * detects reach the listener under code 1003.
 */
package com.galdalor.android.identity;

import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.identity.fido.BBIdentityAuthenticationReason;
import com.galdalor.android.identity.fido.flow.registration.dto.FidoUafOpBody;
import com.galdalor.android.identity.fido.flow.registration.dto.RegRequestEntry;
import com.galdalor.android.identity.fido.steps.FidoUafStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FidoRegistrationStep extends FidoUafStep {

    public FidoRegistrationStep(FidoRegistrationDelegate delegate, FidoRegistrationListener listener)
    {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector()
    {
        // The delegate's map is copied, so the Content-Type added next does not change it.
        Map<String, String> headers = new HashMap<>(((FidoRegistrationDelegate)delegate).getExtraHeaders());
        // Put after the copy, so it replaces any Content-Type the delegate supplied.
        headers.put("Content-Type", "application/json");

        BBIdentityConfiguration config = getIdentityConfig();

        Gson gson = new Gson();
        JsonObject result = new JsonObject();
        result.addProperty("applicationKey", config.getApplicationKey());
        result.addProperty("username", ((FidoRegistrationDelegate)delegate).getUsername());
        result.addProperty("deviceId", ((FidoRegistrationDelegate)delegate).getDeviceId());

        // The inner object goes in as a string, so the outer body carries escaped JSON rather than
        // a nested object.
        FidoUafOpBody body = new FidoUafOpBody("Reg", gson.toJson(result));
        String bodyJson = new Gson().toJson(body);

        // The inherited buildUafConnector fills the placeholders in this template.
        return buildUafConnector("%s/auth/realms/%s/protocol/fido-uaf/registration/request", bodyJson, headers);
    }

    @Override
    public void onRequestDone(Object resultObj) {
        Response response = (Response) resultObj;

        // Transport errors keep the server message and raw bytes under code 1003.
        if (response.isErrorResponse()) {
            ((FidoRegistrationListener)listener).onError(new Response(1003, response.getErrorMessage(), response.getByteResponse()));
            return;
        }

        BBIdentityAuthenticationReason descr = BBIdentityAuthenticationReason.getInstance();

        // Set before parsing, so the reason stays 1 even if the reply later turns out to be
        // invalid.
        descr.setAuthenticationReason(1);

        try
        {
            Gson gson = new Gson();
            JsonObject res = gson.fromJson(new String(response.getByteResponse(), StandardCharsets.UTF_8), JsonObject.class);

            // Gson returns null for an empty body, so this check also catches that case.
            if (res == null || !res.has("statusCode") || !res.has("uafRequest"))
            {
                ((FidoRegistrationListener)listener).onError(new Response(1003, "Empty response"));
                return;
            }

            // Parsed from its string form; a non-numeric code goes to the NumberFormatException
            // handler, and any value other than 1200 is an error.
            int errorCode = Integer.parseInt(res.get("statusCode").getAsString());

            if (errorCode != 1200) {
                ((FidoRegistrationListener)listener).onError(new Response(1003, "Fido error"));
                return;
            }

            // uafRequest is a JSON array encoded as a string, so it is parsed again; unlike
            // authentication, no other fields are kept as metadata.
            RegRequestEntry[] entries = gson.fromJson(res.get("uafRequest").getAsString(), RegRequestEntry[].class);
            // Only entries[0] is passed on; a null or empty array is reported as an error.
            if (entries == null || entries.length == 0)
            {
                ((FidoRegistrationListener)listener).onError(new Response(1003, "Received empty initRegistration request list"));
                return;
            }

            ((FidoRegistrationListener)listener).onRegRequest(entries[0]);
        }
        catch (JsonSyntaxException | NumberFormatException e)
        {
            ((FidoRegistrationListener)listener).onError(new Response(1003, e.getMessage()));
        }
    }
}
