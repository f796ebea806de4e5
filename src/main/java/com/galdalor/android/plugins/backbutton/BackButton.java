/*
 * Lets the web app take over the hardware back key. The JS call to enable stores its own call id
 * in the PersistentStorage plugin's storage. onBackPressed reads that id back and publishes a kept
 * success event, returning true when the press was handled and false when no id is stored or the
 * activity is gone. performNativeBack finishes the activity, reports success and clears the stored
 * id, so later presses fall back to native handling. initialize must run first with an Activity,
 * because it sets backbase, which every other method dereferences.
 */
package com.galdalor.android.plugins.backbutton;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.plugins.CallbackId;
import com.galdalor.android.plugins.Plugin;
import com.galdalor.android.plugins.storage.persistent.PersistentStorage;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

@Deprecated
public class BackButton extends Plugin {
    private static final String TAG = BackButton.class.getSimpleName();
    private static final String BACK_BNT_CALLBACK_ID = "back.bnt.callback.id";

    /**
     * A weak reference keeps the plugin from holding a finished activity alive; it starts empty,
     * so get() returns null before initialize.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private Backbase backbase;

    @Override
    public void initialize(Context context, Map<String, Object> config) {
        if (!(context instanceof Activity)) {
            throw new UnsupportedOperationException(
                    "This plugin can be initialized only on " + "Activity");
        }

        this.activity = new WeakReference<>((Activity) context);
        backbase = Backbase.getInstance();
    }

    @JavascriptInterface
    public void enable(@CallbackId String callbackId) {
        backbase.getRegisteredPlugin(PersistentStorage.class)
                .getStorageComponent()
                .setItem(BACK_BNT_CALLBACK_ID, callbackId);
    }

    @JavascriptInterface
    public void performNativeBack(@CallbackId String callbackId) {
        Activity activity = this.activity.get();
        if (activity != null) {
            activity.finish();
            // Without the keep flag, this unsubscribes the JS handlers for this call id and drops
            // its registered method name.
            onSuccess(activity, new JSONObject(), callbackId);
        } else {
            BBLogger.debug(TAG, "No strong reference to activity found. Check if plugin " +
                    "was initialized, passing ref to activity");
        }

        backbase.getRegisteredPlugin(PersistentStorage.class)
                .getStorageComponent()
                .removeItem(BACK_BNT_CALLBACK_ID);
    }

    public boolean onBackPressed() {
        Activity activity = this.activity.get();
        if (activity != null) {
            String callbackId = backbase.getRegisteredPlugin(PersistentStorage.class)
                    .getStorageComponent()
                    .getItem(BACK_BNT_CALLBACK_ID);

            if (callbackId == null) {
                return false;
            }

            // keep=true leaves the JS success handler subscribed, so each later back press reaches
            // the same callback.
            onSuccess(activity, new JSONObject(), callbackId, true);
            return true;
        }

        BBLogger.debug(TAG, "No strong reference to activity found");
        return false;
    }
}
