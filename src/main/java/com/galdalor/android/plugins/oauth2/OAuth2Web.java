/*
 * Lets JavaScript read the stored OAuth2 access token and ask for it to be refreshed.
 * getAccessToken reads the "Authorization" entry of the auth client's token map directly.
 * refreshAccessToken packs its arguments into a Bundle and posts them through a Handler to this
 * class's handleMessage. handleMessage unpacks them and starts the refresh with a listener bound
 * to the callback id. The listener turns the refreshed headers or the failed Response into JSON
 * for that callback.
 */
package com.galdalor.android.plugins.oauth2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.galdalor.android.Backbase;
import com.galdalor.android.clients.auth.oauth2.BBOAuth2AuthClient;
import com.galdalor.android.clients.auth.oauth2.OAuth2AuthClientListener;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.plugins.CallbackId;
import com.galdalor.android.plugins.Plugin;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OAuth2Web extends Plugin implements Handler.Callback {

    private static final String LOGTAG = "OAuth2Web";

    protected Context context;

    /**
     * Routes refresh results to one JavaScript callback. Success sends the headers as JSON,
     * failure sends the Response serialized by Gson, and invalidation sends nothing.
     */
    class TokenRefreshListener implements OAuth2AuthClientListener {

        String callbackId;

        public TokenRefreshListener(String callbackId) {
            super();
            this.callbackId = callbackId;
        }

        @Override
        public void oAuth2AuthClientAccessTokenRefreshed(Map<String, List<String>> headers) {
            onSuccess(context, toJsonObject(OAuth2Web.this, headers), callbackId);
        }

        @Override
        public void oAuth2AuthClientAccessTokenRefreshFailed(Response response) {
            try {
                // Gson serializes the whole Response object, and org.json parses that text back
                // into the error payload.
                onError(context, new JSONObject(new Gson().toJson(response)), callbackId);
            } catch (JSONException e) {
                BBLogger.error(LOGTAG, e.getMessage());
            }
        }

        @Override
        public void oAuth2AuthClientTokenInvalidated() {

        }
    }

    @JavascriptInterface
    public void getAccessToken(@CallbackId String callbackId) {
        BBOAuth2AuthClient bbOAuth2AuthClient =(BBOAuth2AuthClient) Backbase.getInstance().getAuthClient();

        // A missing "Authorization" entry is reported as an error rather than a null token.
        if (!bbOAuth2AuthClient.getAuthTokens().containsKey("Authorization")) {
            onError(context, "Token is not stored", callbackId);
        } else {
            String accessToken = bbOAuth2AuthClient.getAuthTokens().get("Authorization");
            onSuccess(context, accessToken, callbackId);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        BBOAuth2AuthClient bbOauth2AuthClient = (BBOAuth2AuthClient) Backbase.getInstance().getAuthClient();

        // The Bundle keys must match those written in refreshAccessToken.
        Bundle data = msg.getData();
        String callbackId = data.getString("callbackId");
        String scope = data.getString("scope");
        Map<String, String> headers = (Map<String, String>) data.getSerializable("headers");

        bbOauth2AuthClient.refreshAccessToken(new TokenRefreshListener(callbackId), headers, scope);
        // Returning false lets the Handler also run its own handleMessage, which a plain Handler
        // leaves empty.
        return false;
    }

    @Override
    public void initialize(Context context, Map<String, Object> params) {
        this.context = context;
    }

    @JavascriptInterface
    public void refreshAccessToken(@CallbackId String callbackId, HashMap<String, String> headers, String scope) {
        // A Handler built this way binds to the calling thread's Looper, so handleMessage runs
        // later on that thread.
        Handler handler = new Handler(this);
        Message message = handler.obtainMessage();

        Bundle data = new Bundle();
        data.putString("callbackId", callbackId);
        data.putString("scope", scope);
        data.putSerializable("headers", headers);

        message.setData(data);

        handler.sendMessage(message);
    }


    /**
     * Copies each map entry into a JSONObject. An entry that fails to insert is logged and
     * skipped, and the remaining entries are still copied.
     */
    static JSONObject toJsonObject(OAuth2Web instance, Map<String, ?> map) {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            try {
                jsonObject.put(entry.getKey(),entry.getValue());
            } catch (JSONException e) {
                BBLogger.error(LOGTAG, e);
            }
        }
        return jsonObject;
    }

}
