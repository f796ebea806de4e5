/*
 * Sends a confirmation decision to the identity server and passes the reply to a listener.
 * buildConnector joins the identity base URL with the delegate's action URL, adds the application
 * key as a query parameter and posts a JSON body whose responseType depends on isApproved.
 * onRequestDone then calls either onError or onConfirmationCompleted, depending on the response.
 */
package com.galdalor.android.identity;

import android.net.Uri;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class ConfirmationStep extends IdentityStep {

    public ConfirmationStep(ConfirmationStepDelegate delegate, ConfirmationStepListener listener) {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {

        ConfirmationStepDelegate delegate = (ConfirmationStepDelegate) this.delegate;

        // Reads the identity settings through the Backbase singleton, so Backbase.getInstance()
        // and its configuration chain must be non-null by the time buildConnector runs.
        BBIdentityConfiguration configuration = Backbase.getInstance().getConfiguration().getExperienceConfiguration().getIdentityConfig();

        // Trailing slashes are stripped from the base and leading ones from the action URL before
        // '%s/%s' adds a single one, e.g. base "B/" and action "/confirm" with key K give
        // "B/confirm?application_key=K".
        NetworkConnectorBuilder connectorBuilder = delegate.getNetworkConnectorBuilder(
                Uri.parse(String.format("%s/%s",
                        StringUtils.removeAllSlashesAtEndOfString(configuration.getBaseURL()),
                        StringUtils.removeAllSlashesAtStartOfString(((ConfirmationStepDelegate) this.delegate).getActionUrl())))
                        .buildUpon().appendQueryParameter("application_key", configuration.getApplicationKey())
                        .build().toString());

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        connectorBuilder.addHeaders((headers));
        connectorBuilder.addRequestMethod(RequestMethods.POST);

        JsonObject body = new JsonObject();
        // Only two values are ever sent: "confirmation-approve" when isApproved is true, otherwise
        // "confirmation-abort".
        body.addProperty("responseType", ((ConfirmationStepDelegate)delegate).isApproved() ? "confirmation-approve" : "confirmation-abort");
        connectorBuilder.addBody(new Gson().toJson(body));

        return connectorBuilder.buildConnection();
    }

    @Override
    public void onRequestDone(Object response) {
        Response networkResponse = (Response) response;

        // No status code is checked here, only isErrorResponse, and the listener gets the
        // untouched network response in both branches.
        if (networkResponse.isErrorResponse()) {
            ((ConfirmationStepListener) listener).onError(networkResponse);
        }
        else {
            ((ConfirmationStepListener) listener).onConfirmationCompleted(networkResponse);
        }
    }
}
