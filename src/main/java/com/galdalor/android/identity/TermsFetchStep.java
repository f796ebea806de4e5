/*
 * Fetches terms with a GET that carries an action token header, from a path under the identity
 * base URL, and passes the terms string to a TermsFetchListener. onRequestDone wraps transport
 * errors, then reads the reply as JSON and extracts its terms field.
 */
package com.galdalor.android.identity;

import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

public class TermsFetchStep extends IdentityStep {

    public TermsFetchStep(TermsFetchDelegate delegate, TermsFetchListener listener) {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Action-Token", ((TermsFetchDelegate)delegate).getActionToken());
        BBIdentityConfiguration configuration = getIdentityConfig();
        // Slashes at the join are trimmed so exactly one slash separates base and path.
        String url = String.format(Locale.getDefault(), "%s/%s",
            StringUtils.removeAllSlashesAtEndOfString(configuration.getBaseURL()),
            StringUtils.removeAllSlashesAtStartOfString(((TermsFetchDelegate)delegate).getPath())
        );

        NetworkConnectorBuilder builder = ((TermsFetchDelegate)delegate).getNetworkConnectorBuilder(url);
        builder.addHeaders(headers);
        builder.addRequestMethod(RequestMethods.GET);
        return builder.buildConnection();
    }

    @Override
    public void onRequestDone(Object resultObj) {
        Response response = (Response)resultObj;
        if(response.isErrorResponse()){
            // Errors become code 8001, keeping the message, the raw bytes and the original as
            // cause.
            Response newResponse = new Response(8001, response.getErrorMessage(), response.getByteResponse());
            newResponse.setCause(response);
            ((TermsFetchListener) listener).onError(newResponse);
        }
        else {
            try {
                // The body is decoded as UTF-8 and must be a JSON object whose terms value reads
                // as a string, e.g. {"terms":"text"}.
                String rawResponse = new String(response.getByteResponse(), StandardCharsets.UTF_8);
                Gson gson = new Gson();

                JsonObject jsonObject = gson.fromJson(rawResponse, JsonObject.class);
                // A missing terms key or an empty body leads to an exception, as does a failed
                // parse. The catch below turns each of these into a plain 8001 error with no
                // cause.
                String terms = jsonObject.get("terms").getAsString();
                ((TermsFetchListener) listener).onTermsParsed(terms);
            } catch (Exception e) {
                ((TermsFetchListener) listener).onError(new Response(8001, "Could not parse response"));
            }
        }
    }
}
