/*
 * Posts a password as JSON, with an action token header, to a path under the identity base URL,
 * and reports the result to a PasswordSubmitListener. buildConnector builds the request from the
 * delegate and the identity configuration. onRequestDone either passes on the Response or wraps
 * its error.
 */
package com.galdalor.android.identity;

import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;

public class PasswordSubmitStep extends IdentityStep {

    public PasswordSubmitStep(PasswordSubmitDelegate delegate, PasswordSubmitListener listener) {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Action-Token", ((PasswordSubmitDelegate)delegate).getActionToken());
        headers.put("Content-Type", "application/json");
        BBIdentityConfiguration configuration = getIdentityConfig();
        // Slashes at the join are trimmed so one slash separates base and path; e.g. base "id/"
        // with path "/pw" gives "id/pw".
        String url = String.format(Locale.getDefault(), "%s/%s",
            StringUtils.removeAllSlashesAtEndOfString(configuration.getBaseURL()),
            StringUtils.removeAllSlashesAtStartOfString(((PasswordSubmitDelegate)delegate).getPath())
        );
        NetworkConnectorBuilder builder = ((PasswordSubmitDelegate)delegate).getNetworkConnectorBuilder(url);
        builder.addRequestMethod(RequestMethods.POST);
        builder.addHeaders(headers);
        JsonObject body = new JsonObject();
        // JsonObject escapes the password when serialised, so quotes or backslashes in it stay
        // inside the string value.
        body.addProperty("password", ((PasswordSubmitDelegate)delegate).getPassword());
        builder.addBody(body.toString());
        return builder.buildConnection();
    }

    @Override
    public void onRequestDone(Object o) {
        Response response = (Response)o;
        if (response.isErrorResponse()) {
            // Errors are rewrapped as code 8004 with the original as cause; the raw response bytes
            // are not carried into the new Response.
            Response newResponse = new Response(8004, response.getErrorMessage());
            newResponse.setCause(response);
            ((PasswordSubmitListener)listener).onError(newResponse);
        } else {
            ((PasswordSubmitListener)listener).onPasswordSubmitted(response);
        }
    }
}
