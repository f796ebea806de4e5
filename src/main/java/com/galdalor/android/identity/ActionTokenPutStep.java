/*
 * Sends a PUT with an action token in a header and no body to a path under the identity base URL,
 * then reports the outcome to an ActionTokenPutListener. buildConnector builds the request from
 * the delegate and the identity configuration. onRequestDone takes the finished Response and
 * either reports success or passes on a wrapped error.
 */
package com.galdalor.android.identity;

import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;

import java.util.HashMap;
import java.util.Locale;

public class ActionTokenPutStep extends IdentityStep {

    public ActionTokenPutStep(ActionTokenPutDelegate delegate, ActionTokenPutListener listener) {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Action-Token", ((ActionTokenPutDelegate)delegate).getActionToken());
        BBIdentityConfiguration configuration = getIdentityConfig();
        // Trailing slashes are stripped from the base and leading slashes from the path, so
        // exactly one slash joins them; e.g. base "api/" and path "//token" give "api/token".
        String url = String.format(Locale.getDefault(), "%s/%s",
            StringUtils.removeAllSlashesAtEndOfString(configuration.getBaseURL()),
            StringUtils.removeAllSlashesAtStartOfString(((ActionTokenPutDelegate)delegate).getPath())
        );
        NetworkConnectorBuilder networkConnectorBuilder = ((ActionTokenPutDelegate)delegate).getNetworkConnectorBuilder(url);
        networkConnectorBuilder.addRequestMethod(RequestMethods.PUT);
        networkConnectorBuilder.addHeaders(headers);
        return networkConnectorBuilder.buildConnection();
    }

    @Override
    public void onRequestDone(Object resultObj) {
        Response response = (Response) resultObj;
        if(response.isErrorResponse()) {
            // Errors are rewrapped under code 8002 with the original kept as cause, so the
            // listener always sees that one code whatever the server returned.
            Response newResponse = new Response(8002, response.getErrorMessage());
            newResponse.setCause(response);
            ((ActionTokenPutListener)listener).onError(newResponse);
        } else {
            ((ActionTokenPutListener)listener).onSuccess();
        }
    }
}
