/*
 * Bridges XMLHttpRequest-style calls from JavaScript: it keeps the context from initialize,
 * answers the file-scheme query and hands each request to a NetworkRequestTask.
 */
package com.galdalor.android.plugins.network;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.galdalor.android.plugins.CallbackId;
import com.galdalor.android.plugins.Plugin;
import com.google.gson.Gson;

import java.util.Map;

public class BBXHR extends Plugin {
    private Context context;

    @Override
    public void initialize(Context context, Map<String, Object> params) {
        this.context = context;
    }

    @JavascriptInterface
    public void isFileSchemeSupported(@CallbackId String callbackId) {
        // Always reports false as the result for this callback id.
        onSuccess(context, false, callbackId, false);
    }

    @JavascriptInterface
    public void makeRequest(@CallbackId String callbackId, String request) {
        // Gson parses the JSON request into a raw Map, so JSON numbers arrive as Double.
        new NetworkRequestTask(context, callbackId, new Gson().fromJson(request, Map.class), this).run();
    }

}
