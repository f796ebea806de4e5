/*
 * Builds the body for posting a FIDO UAF authentication answer to the action URL named by a
 * challenge, and routes the server reply to an AuthResponseListener. The body depends on the
 * delegate's last Response: no last Response means a normal answer, and a user cancel or abort
 * means an abort message. onRequestDone and handleResponse both split errors from successes the
 * same way.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.fido.challenge.authentication.dto.BBUafAuthChallenge;
import com.galdalor.android.utils.net.response.Response;
import com.galdalor.android.identity.common.BBIdentityErrorCodes;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class FidoAuthStep extends FidoAuthenticationStep {

    private BBUafAuthChallenge challenge;
    private Gson gson = new Gson();

    public FidoAuthStep(BBUafAuthChallenge challenge, FidoStepDelegate delegate, AuthResponseListener listener) {
        super(delegate, listener);

        this.challenge = challenge;
    }

    @Override
    protected String getUrlTemplate() {
        // Keeps a %s placeholder in front of the challenge's action URL, so the template still
        // takes a base string.
        return "%s" + challenge.getActionUrl();
    }

    @Override
    protected String buildRequestBody() {
        Response lastResponse = delegate.getLastResponse();
        if (lastResponse == null) {
            // The inherited body is nested as a JSON object under fidoAuthResponse, next to a
            // responseType of uaf-auth.
            String resp = super.buildRequestBody();

            JsonObject result = new JsonObject();
            result.addProperty("responseType", "uaf-auth");
            result.add("fidoAuthResponse", gson.fromJson(resp, JsonObject.class));

            return result.toString();
        } else if (lastResponse.getResponseCode() == BBIdentityErrorCodes.AUTHENTICATOR_CANCELLED_BY_USER || lastResponse.getResponseCode() == BBIdentityErrorCodes.AUTHENTICATOR_ABORTED_BY_USER) {
            return "{\"responseType\":\"confirmation-abort\"}";
        } else {
            // Any other earlier Response produces no body at all.
            return null;
        }
    }

    @Override
    public void onRequestDone(Object resultObj) {
        Response response = (Response) resultObj;
        if (response.isErrorResponse()) {
            listener.onError(response);
        }
        else
        {
            listener.onResponse(response);
        }
    }

    @Override
    public void handleResponse(Response response) {
        if (response.isErrorResponse()) {
            listener.onError(response);
        }
        else
        {
            listener.onResponse(response);
        }
    }
}
