/*
 * Posts a set of form fields to a path under the identity base URL and reports the server's answer
 * to a form-step listener. The delegate supplies the path, the fields and the connector builder.
 * onRequestDone passes success straight through and wraps an error response.
 */
package com.galdalor.android.identity;

import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

public class FormPostStep extends IdentityStep {

    public FormPostStep(FormStepDelegate delegate, FormStepListener listener) {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {
        BBIdentityConfiguration config = getIdentityConfig();

        // Trailing slashes on the base and leading slashes on the path are stripped so exactly one
        // slash joins them: "base/" and "/login" give "base/login".
        String url = String.format(Locale.getDefault(), "%s/%s",
                StringUtils.removeAllSlashesAtEndOfString(config.getBaseURL()),
                StringUtils.removeAllSlashesAtStartOfString(((FormStepDelegate) delegate).getPath())
        );

        NetworkConnectorBuilder builder = ((FormStepDelegate) delegate).getNetworkConnectorBuilder(url);
        builder.addRequestMethod(RequestMethods.POST);

        StringBuilder data = new StringBuilder();
        // Fields are joined as key=value pairs separated by "&", and only the values are
        // URL-encoded. An empty map gives an empty body.
        for(Map.Entry<String, String> entry : ((FormStepDelegate) delegate).getFields().entrySet()) {
            if(data.length() > 0) {
                data.append("&");
            }

            data.append(entry.getKey());
            data.append("=");
            data.append(URLEncoder.encode(entry.getValue()));
        }

        builder.addBody(data.toString());

        return builder.buildConnection();
    }

    @Override
    public void onRequestDone(Object data) {
        Response response = (Response) data;

        if(response.isErrorResponse()) {
            // Error responses are rewrapped under code 9001, with the original kept as cause.
            Response errorResponse = new Response(9001, response.getErrorMessage());
            errorResponse.setCause(response);
            ((FormStepListener) listener).onError(errorResponse);
        } else {
            ((FormStepListener) listener).onFormResponse(response);
        }
    }
}
