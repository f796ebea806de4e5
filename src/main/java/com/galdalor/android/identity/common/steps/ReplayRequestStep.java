/*
 * Replays a request described by a delegate: it copies the request's URI, method, headers and body
 * into a connector, letting the delegate rewrite headers and body first. It then maps the server
 * reply to either the listener's error callback or its replay callback. The delegate and listener
 * fields are cast to the replay interfaces, which the constructor's parameter types ensure at
 * creation.
 */
package com.galdalor.android.identity.common.steps;

import com.galdalor.android.identity.fido.steps.FidoUafStep;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;

import java.util.HashMap;
import java.util.Map;

public class ReplayRequestStep extends FidoUafStep {

    public ReplayRequestStep(ReplayRequestDelegate delegate, ReplayRequestListener listener) {
        super(delegate, listener);
    }

    @Override
    public NetworkConnector buildConnector() {
        Request request = ((ReplayRequestDelegate) delegate).getRequest();
        NetworkConnectorBuilder networkConnectorBuilder =
                ((ReplayRequestDelegate) delegate).getNetworkConnectorBuilder(request.getUri().toString());

        // valueOf throws IllegalArgumentException if the stored method string matches no
        // RequestMethods constant.
        networkConnectorBuilder.addRequestMethod(RequestMethods.valueOf(request.getRequestMethod()));

        // headers:
        Map<String, String> headers = request.getHeaders();
        // Missing headers become an empty map, so transformHeaders never receives null.
        if (headers == null) {
            networkConnectorBuilder.addHeaders(
                    ((ReplayRequestDelegate) delegate).transformHeaders(new HashMap<String, String>()));
        } else {
            networkConnectorBuilder.addHeaders(((ReplayRequestDelegate) delegate).transformHeaders(headers));
        }

        // body:
        String stringBody = request.getBody();
        // A null body reaches transformBody as an empty string.
        if (stringBody == null) {
            stringBody = "";
        }
        networkConnectorBuilder.addBody(((ReplayRequestDelegate) delegate).transformBody(stringBody));

        return networkConnectorBuilder.buildConnection();
    }

    @Override
    public void onRequestDone(Object responseObject) {

        Response response = (Response) responseObject;

        // isErrorResponse decides which one of the two listener callbacks runs.
        if (response.isErrorResponse()) {
            ((ReplayRequestListener) listener).onError(response);
        } else {
            ((ReplayRequestListener) listener).onReplayResponse(response);
        }
    }
}
