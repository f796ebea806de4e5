/*
 * Gives storage components change notifications over BBPubSub. The topic is
 * "bb.storage.item.changed." followed by the runtime class's simple name, so each subclass
 * publishes and subscribes on its own channel. That topic must match the one BBStorage writes into
 * its JavaScript subscribe functions.
 */
package com.galdalor.android.plugins.storage;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.galdalor.android.core.pubsub.BBPubSub;
import com.galdalor.android.core.utils.BBLogger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractStorageComponent implements StorageComponent {

    public static final String KEY = "key";
    public static final String OLD_VALUE = "oldValue";
    public static final String NEW_VALUE = "newValue";

    private static final String LOGTAG = "a";

    public void sendNotification(Context context, String key, String oldValue, String newValue) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY, key);
            object.put(OLD_VALUE, oldValue);
            object.put(NEW_VALUE, newValue);
        } catch (JSONException e) {
            BBLogger.error(LOGTAG, e);
        }

        // The event payload is the JSON text with key, oldValue and newValue.
        BBPubSub.publishEvent(context, "bb.storage.item.changed." + getClass().getSimpleName(), object.toString(), "EVENT_ORIGIN_APP");
    }

    @Override
    public void subscribe(Context context, BroadcastReceiver receiver) {
        BBPubSub.registerObserver(context, "bb.storage.item.changed." + getClass().getSimpleName(), receiver);
    }

    @Override
    public void unsubscribe(Context context, BroadcastReceiver receiver) {
        // Unregistering takes only the receiver, not the topic.
        BBPubSub.unregisterObserver(context, receiver);
    }

}
