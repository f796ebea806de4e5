/*
 * Handles a web view's browser-chrome callbacks: geolocation prompts are answered from the
 * configured allowed-domain list, JavaScript alerts are shown as native dialogs, and file-chooser
 * requests go through the app's publish/subscribe events. The file chooser works in two steps: it
 * publishes a request event, then registers a one-shot observer whose broadcast carries the picked
 * file back to the web view's callback.
 */
package com.galdalor.android.rendering.inner.web.impl;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.utils.PubSubUtils;
import com.galdalor.android.utils.net.utils.UrlPatternMatcher;

import org.json.JSONObject;

@Deprecated
public class DefaultWebChromeClient extends WebChromeClient {

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        // Only origins of the allowed domains get the location, and the grant isn't kept.
        callback.invoke(origin, origin != null && UrlPatternMatcher.isUrlAllowed(origin,
                BBConfigurationManager.getConfiguration().getSecurity().getAllowedDomains()), false);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setNeutralButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
        // The alert is confirmed as soon as show() returns, not when OK is tapped, so the page's
        // alert() call resumes while the dialog is still on screen.
        result.confirm();
        // Returning true tells WebView this alert is handled here, so it shows no dialog of its
        // own.
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Asks whatever listens on this event to open a picker; the payload is an empty JSON
        // object, so nothing from fileChooserParams is passed along.
        Backbase.getInstance().publishEvent("bb.register.file.picker", new JSONObject());
        BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast's parcelable is read as a single Uri; a missing one becomes an
                // empty array, so the callback never gets an array holding null.
                Uri[] result = {(Uri) PubSubUtils.getParcelable(intent)};
                if (result[0] == null) {
                    result = new Uri[]{};
                }
                filePathCallback.onReceiveValue(result);
                // The observer removes itself after the first result, because a WebView file
                // callback may be answered only once.
                Backbase.getInstance().unregisterObserver(this);
            }
        };
        Backbase.getInstance().registerObserver("bb.send.data.file.picker", localBroadcastReceiver);
        // Returning true tells WebView the chooser is handled here and filePathCallback will be
        // called later.
        return true;
    }
}
