/*
 * Exposes a StorageComponent to JavaScript as a key-value store with callbacks. Each call
 * delegates to the component and then answers the callback id. clear, removeItem and setItem reply
 * with an empty JSON object. EncryptionException from getItem or setItem becomes an error carrying
 * its message. extraFunctions adds JavaScript subscribe and unsubscribe wrappers on the
 * component's change topic.
 */
package com.galdalor.android.plugins.storage;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.errorhandling.EncryptionException;
import com.galdalor.android.core.session.BBCookieStorageManager;
import com.galdalor.android.plugins.CallbackId;
import com.galdalor.android.plugins.Plugin;

import java.util.Map;

import org.json.JSONObject;

public class BBStorage extends Plugin {

    protected StorageComponent storageComponent;
    public Context context;

    public BBStorage(StorageComponent storageComponent) {
        this.storageComponent = storageComponent;
    }

    public StorageComponent getStorageComponent() {
        return storageComponent;
    }

    @Override
    public void initialize(Context context, Map<String, Object> params) {
        this.context = context;
    }

    /**
     * Returns object-literal members ending in a comma, so they can be joined with further
     * members. The topic uses the component's runtime simple name, the same name
     * AbstractStorageComponent publishes on.
     */
    @Override
    public String extraFunctions() {
        StringBuilder result = new StringBuilder();
        result.append("subscribe : function(callback) { ");
        result.append("gadgets.pubsub.subscribe('bb.storage.item.changed.").append(storageComponent.getClass().getSimpleName()).append("', callback); }");
        result.append(",");
        result.append("unsubscribe : function(callback) { ");
        result.append("gadgets.pubsub.unsubscribe('bb.storage.item.changed.").append(storageComponent.getClass().getSimpleName()).append("', callback); }");
        result.append(",");
        return result.toString();
    }

    @JavascriptInterface
    public void clear(@CallbackId String callbackId) {
        storageComponent.clear();
        onSuccess(context, new JSONObject(), callbackId);
    }

    @JavascriptInterface
    public void getItem(@CallbackId String callbackId, String key) {
        try {
            String item = storageComponent.getItem(key);
            // The item string is passed as is to onSuccess.
            onSuccess(context, item, callbackId);
        } catch (EncryptionException e) {
            onError(context, e.getMessage(), callbackId);
        }
    }

    @JavascriptInterface
    public void getCsrfToken(@CallbackId String callbackId) {
        // The answer is sent from the listener once the cookie storage manager returns the token.
        Backbase.getInstance().getBBCookieStorageManager().getCSRFToken(new BBCookieStorageManager.CsrfTokenListener() {
            @Override
            public void onTokenRetrieved(String s) {
                onSuccess(context, s, callbackId);
            }
        });
    }

    @JavascriptInterface
    public void removeItem(@CallbackId String callbackId, String key) {
        storageComponent.removeItem(key);
        onSuccess(context, new JSONObject(), callbackId);
    }

    @JavascriptInterface
    public void setItem(@CallbackId String callbackId, String key, String value) {
        try {
            storageComponent.setItem(key, value);
            onSuccess(context, new JSONObject(), callbackId);
        } catch (EncryptionException e) {
            onError(context, e.getMessage(), callbackId);
        }
    }

}
