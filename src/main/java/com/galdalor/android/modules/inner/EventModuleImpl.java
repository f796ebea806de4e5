package com.galdalor.android.modules.inner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Parcelable;

import com.galdalor.android.core.pubsub.BBPubSub;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.listeners.PubSubListener;
import com.galdalor.android.modules.EventModule;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Publishes and observes events through BBPubSub using the application context.
 */
@Deprecated
public class EventModuleImpl implements EventModule {

    private static final String TAG = "c";
    private final Context context;

    /**
     * @param context Application Context.
     */
    public EventModuleImpl(Context context) {
        this.context = context;
    }

    /**
     * null becomes "{}", Strings pass through unchanged, JSON values use toString, and anything
     * else goes through Gson with a warning.
     */
    private String serializePayload(Object eventObject) {
        String serializedPayload;
        if (eventObject == null) {
            serializedPayload = "{}";
        } else if (eventObject instanceof String) {
            serializedPayload = (String) eventObject;
        } else if (eventObject instanceof JSONObject || eventObject instanceof JSONArray) {
            serializedPayload = eventObject.toString();
        } else {
            BBLogger.warning(TAG, "Consider using Bundle as a parcelable payload");
            serializedPayload = new Gson().toJson(eventObject);
        }

        return serializedPayload;
    }

    /**
     * Publish an event of any Object type you like. String, Bundle or JSON data objects are supported. JSON objects
     * can be transferred as plain String objects as well.
     *
     * @param eventIdentifier String representing the event ID.
     * @param eventObject     Event object to be posted.
     */
    @Override
    public void publishEvent(String eventIdentifier, Object eventObject) {
        // Events published without a sender are tagged as coming from the app.
        publishEvent(eventIdentifier, "EVENT_ORIGIN_APP", eventObject);
    }

    /**
     * Publish an event of any Object type you like. String, Bundle or JSON data objects are supported. JSON objects
     * can be transferred as plain String objects as well.
     *
     * @param eventIdentifier String representing the event ID.
     * @param channel         String representing the name of the channel
     * @param eventObject     Event object to be posted.
     */
    @Override
    public void publishEventInChannel(String eventIdentifier, String channel, Object eventObject) {
        publishEventInChannel(eventIdentifier, "EVENT_ORIGIN_APP", channel, eventObject);
    }

    /**
     * Register a handler for specific event id
     *
     * @param eventId event id
     * @param handler callback to be triggered
     */
    @Override
    public void registerObserver(String eventId, BroadcastReceiver handler) {
        BBPubSub.registerObserver(context, eventId, handler);
    }

    /**
     * Register a handler for specific event id in channel
     *
     * @param eventId event id
     * @param channel name of channel
     * @param handler callback to be triggered
     */
    @Override
    public void registerObserverInChannel(String eventId, String channel, BroadcastReceiver handler) {
        BBPubSub.channel(channel).registerObserver(context, eventId, handler);
    }

    /**
     * Register pub sub listener which will listen for success or error of publishing events
     *
     * @param pubSubListener the listener which will be informed
     */
    @Override
    public void registerPubSubListener(PubSubListener pubSubListener) {
        BBPubSub.registerPubSubListener(pubSubListener);
    }

    /**
     * Unregister the given handler
     *
     * @param handler the handler to be unregistered
     */
    @Override
    public void unregisterObserver(BroadcastReceiver handler) {
        BBPubSub.unregisterObserver(context, handler);
    }

    /**
     * Removes the {@link PubSubListener} that was set.
     */
    @Override
    public void unregisterPubSubListener() {
        // Passing null is how the current listener is removed.
        BBPubSub.registerPubSubListener(null);
    }

    /**
     * Publish an event of any Object type you like. String, Bundle or JSON data objects are supported. JSON objects
     * can be transferred as plain String objects as well.
     *
     * @param eventIdentifier String representing the event ID.
     * @param sender          String representing the sender.
     * @param eventObject     Event object to be posted.
     */
    @Override
    public void publishEvent(String eventIdentifier, String sender, Object eventObject) {
        // Parcelable payloads are sent as-is with an empty JSON body; the channel variant below
        // has no such branch and serializes them through Gson.
        if (eventObject instanceof Parcelable) {
            BBPubSub.publishEvent(context, eventIdentifier, "{}", sender, (Parcelable) eventObject);
        } else {
            BBPubSub.publishEvent(context, eventIdentifier, serializePayload(eventObject), sender);
        }
    }

    /**
     * Publish an event of any Object type you like. String, Bundle or JSON data objects are supported. JSON objects
     * can be transferred as plain String objects as well.
     *
     * @param eventIdentifier String representing the event ID.
     * @param sender          String representing the sender.
     * @param channel         String representing the name of the channel
     * @param eventObject     Event object to be posted.
     */
    @Override
    public void publishEventInChannel(String eventIdentifier, String sender, String channel, Object eventObject) {
        String serializedPayload = serializePayload(eventObject);
        BBPubSub.channel(channel)
                .publish(context, eventIdentifier, serializedPayload, sender);
    }
}
