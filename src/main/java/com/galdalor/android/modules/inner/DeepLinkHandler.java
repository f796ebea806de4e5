package com.galdalor.android.modules.inner;

import android.net.Uri;
import android.text.TextUtils;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Model;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkHandler {

    private static final String TAG = "b";

    public void handleDeepLink(Uri deepLink) {
        Backbase hsdkInstance = Backbase.getInstance();
        Model currentModel;
        if (hsdkInstance == null || (currentModel = hsdkInstance.getCurrentModel()) == null) {
            BBLogger.error(TAG, "No model is loaded");
            return;
        }

        if (TextUtils.isEmpty(deepLink.getHost())) {
            BBLogger.error(TAG, "No host in deep link");
            return;
        }

        // startsWith("http") covers both "http" and "https" schemes.
        boolean isHttpLink = deepLink.getScheme() != null && deepLink.getScheme().startsWith("http");

        if (isHttpLink) {
            // Publish the entire URL as the event name
            hsdkInstance.publishEvent(deepLink.toString(), currentModel.getExperience().getId(), null);
        } else {
            String eventName = deepLink.getHost();
            Map<String, String> jsonData = new HashMap<>();
            // Uri.getQueryParameter returns only the first value, so a repeated parameter keeps
            // just one entry.
            for (String param : deepLink.getQueryParameterNames()) {
                jsonData.put(param, deepLink.getQueryParameter(param));
            }
            try {
                // The map is turned into JSON with Gson and then parsed into a JSONObject. A
                // JSONException is logged and nothing is published.
                hsdkInstance.publishEvent(eventName, currentModel.getExperience().getId(),
                        new JSONObject(new GsonBuilder().create().toJson(jsonData)));
            } catch (JSONException e) {
                BBLogger.error(TAG, e);
            }
        }
    }
}
