/*
 * Posts an out-of-band authentication secret as JSON to an action URL under the identity base URL,
 * and reports the result to an OobAuthnListener. Error Responses go unchanged to onError; all
 * others go to onSecretVerified.
 */
package com.galdalor.android.identity;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class OobAuthnSecretStep extends IdentityStep {

    public OobAuthnSecretStep(OobAuthnSecretDelegate delegate, OobAuthnListener listener) {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {
        OobAuthnSecretDelegate delegate = (OobAuthnSecretDelegate)this.delegate;
        // The base URL is read from the global configuration singleton, not from
        // getIdentityConfig. Trailing slashes on the base and leading slashes on the action URL
        // are stripped, so one slash joins them.
        NetworkConnectorBuilder builder = delegate.getNetworkConnectorBuilder(
            String.format("%s/%s",
                StringUtils.removeAllSlashesAtEndOfString(Backbase.getInstance().getConfiguration().getExperienceConfiguration().getIdentityConfig().getBaseURL()),
                StringUtils.removeAllSlashesAtStartOfString(
                    ((OobAuthnSecretDelegate) this.delegate).getActionUrl()))
        );
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        builder.addHeaders(headers);
        builder.addRequestMethod(RequestMethods.POST);
        JsonObject jsonObject = new JsonObject();
        // The body is an object with a single field, e.g. {"oobAuthnSecret":"s"}.
        jsonObject.addProperty("oobAuthnSecret", ((OobAuthnSecretDelegate)this.delegate).getOobAuthnSecret());
        builder.addBody(new Gson().toJson(jsonObject));
        return builder.buildConnection();
    }

    @Override
    public void onRequestDone(Object resultObj) {
        Response response = (Response) resultObj;
        // Unlike the password and terms steps, the error is not rewrapped, so the listener sees
        // the original Response.
        if (response.isErrorResponse()) {
            ((OobAuthnListener)listener).onError(response);
        }
        else
        {
            ((OobAuthnListener)listener).onSecretVerified(response);
        }
    }
}
