/*
 * Performs one HTTP request described by a JavaScript-supplied map and reports the outcome back
 * through the owning plugin. run decodes the hex body, reads url, method, headers and timeout, and
 * checks connectivity. It then builds a connection and passes it to a ServerRequestWorker with
 * this task as listener. onRequestDone sends two results on the same callback id: first the status
 * and filtered headers, then the encoded body. The url field set in run is reused as responseURL,
 * so run must come before onRequestDone.
 */
package com.galdalor.android.plugins.network;

import android.content.Context;
import android.util.Base64;

import com.galdalor.android.clients.auth.AuthHeadersUtils;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.ByteStreams;
import com.galdalor.android.plugins.Plugin;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequestTask implements Runnable, RequestListener {

    private static final String logTag = "a";

    public static final String ERR_NETWORK_FAILED = "ERR_NETWORK_FAILED";
    public static final String ERR_NETWORK_FAIILED_MESSAGE = "Please check your network connectivity";

    public static final String CHARSET_NAME = "UTF-8";

    private Context context;
    private Plugin plugin;
    private String callbackId;
    /**
     * Raw map parsed from the JavaScript request; keys read are body, url, method, headers and
     * timeout.
     */
    private Map request;
    private RequestMethods method;
    private byte [] body;
    private String url;

    NetworkRequestTask(Context context, String callbackId, Map request, Plugin plugin) {
        this.context = context;
        this.callbackId = callbackId;
        this.request = request;
        this.plugin = plugin;
    }

    /**
     * Flattens each header's value list into one string with AuthHeadersUtils and drops entries
     * with a null key. It also drops any header whose flattened value contains the case-sensitive
     * text "HttpOnly", such as a cookie with that attribute, so it never reaches JavaScript.
     */
    private Map<String, String> filterHeaders(Map<String, List<String>> headers) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<String>> item : headers.entrySet()) {
            if (item.getKey() == null) {
                continue;
            }
            String value = AuthHeadersUtils.flatHeaderList(item.getValue());
            if (!value.contains("HttpOnly")) {
                result.put(item.getKey(), value);
            }
        }
        return result;
    }

    @Override
    public void onRequestDone(Object arg) {
        Response response = (Response) arg;

        JSONObject headersObject = new JSONObject();
        try {
            // Headers are filtered before they are wrapped, so only values without "HttpOnly" are
            // sent.
            headersObject.put("headers", new JSONObject(filterHeaders(response.getHeaders())));
            headersObject.put("readyState", "HEADERS_RECEIVED");
            headersObject.put("redirected", false);
            headersObject.put("responseURL", url);
            headersObject.put("status", response.getResponseCode());
            headersObject.put("statusText", response.getStatusText());
        } catch (JSONException e) {
            BBLogger.error(logTag, e.getLocalizedMessage());
        }
        // The headers message goes out with the last flag true, and the body message goes out with
        // it false.
        plugin.onSuccess(context, headersObject, callbackId, true);

        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("readyState", "COMPLETE");
            String body = response.getStringResponse();
            if (body != null && !body.isEmpty()) {
                try {
                    // URLEncoder writes spaces as "+", so they are rewritten as "%20". For
                    // example, "a b" becomes "a+b" and then "a%20b" before the Base64 step.
                    body = URLEncoder.encode(body, CHARSET_NAME).replace("+", "%20");
                    body = Base64.encodeToString(body.getBytes(), Base64.DEFAULT);
                } catch (UnsupportedEncodingException ignore) {
                    body = null;
                }
            } else {
                // An empty or absent body becomes null, and put with a null value leaves the
                // "body" key out of the object.
                body = null;
            }
            bodyObject.put("body", body);
        } catch (JSONException e) {
            BBLogger.error(logTag, e.getLocalizedMessage());
        }
        plugin.onSuccess(context, bodyObject, callbackId, false);
    }

    @Override
    public void run() {
        // Cleared first so a body from an earlier run is not resent when this request has none.
        body = null;
        String jsBody = (String) request.get("body");
        if (jsBody != null && !jsBody.isEmpty()) {
            try {
                // The body arrives hex encoded; pad to an even length before decoding
                if (jsBody.length() % 2 != 0) {
                    // A leading zero keeps the digit pairs aligned. For example, "abc" becomes
                    // "0abc" and decodes to 0x0a, 0xbc.
                    jsBody = "0" + jsBody;
                }
                int len = jsBody.length() / 2;
                body = new byte[len];
                for (int i = 0; i < len; i++) {
                    body[i] = (byte) Integer.parseInt(jsBody.substring(i * 2, i * 2 + 2), 16);
                }
            } catch (Exception e) {
                // Any bad hex digit drops the whole body, and the request is still sent without
                // one.
                BBLogger.error(logTag, "Failed to decode request body. " + e.getMessage());
                body = null;
            }
        }

        url = (String) request.get("url");

        String methodString = (String) request.get("method");
        method = RequestMethods.getRequestMethod(methodString.toUpperCase());
        boolean isConnectedToNetwork = ByteStreams.isNetworkConnected(context);
        // Without a connection the error goes to JavaScript and no request is built, so
        // onRequestDone never runs.
        if (!isConnectedToNetwork) {
            JSONObject errorObject = new JSONObject();
            try {
                errorObject.put("name", ERR_NETWORK_FAILED);
                errorObject.put("message", ERR_NETWORK_FAIILED_MESSAGE);
            } catch (JSONException e) {
                BBLogger.error(logTag, e.getLocalizedMessage());
            }
            plugin.onError(context, errorObject, callbackId);
            return;
        }

        NetworkConnectorBuilder networkConnectorBuilder = new NetworkConnectorBuilder(url);
        networkConnectorBuilder.addRequestMethod(method);
        networkConnectorBuilder.followRedirects();
        if (body != null) {
            networkConnectorBuilder.addBodyAsByteArray(body);
        }
        Map<String, String> headers = (Map<String, String>) request.get("headers");
        networkConnectorBuilder.addHeaders(headers);

        int timeout = 0;
        // Gson maps JSON numbers to Double. A missing timeout leaves the value passed to
        // setTimeout at 0.
        Double value = (Double) request.get("timeout");
        if (value != null) {
            timeout = value.intValue();
        }
        networkConnectorBuilder.setTimeout(timeout);

        // The worker calls onRequestDone on this task with the Response once the request
        // completes.
        new ServerRequestWorker(networkConnectorBuilder.buildConnection(), this).start();
    }
}
