package com.galdalor.android.modules;

import android.content.BroadcastReceiver;

import com.galdalor.android.listeners.PubSubListener;

/**
 * Interface that provides basic functionality of the event bus.
 */
@Deprecated
public interface EventModule {

    /**
     * Publish an event of any Object type you like. String, Bundle or JSON data objects are supported. JSON objects
     * can be transferred as plain String objects as well.
     *
     * @param eventIdentifier String representing the event ID.
     * @param eventObject     Event object to be posted.
     */
    void publishEvent(String eventIdentifier, Object eventObject);

    /**
     * Publish an event of any Object type you like. String, Bundle or JSON data objects are supported. JSON objects
     * can be transferred as plain String objects as well.
     *
     * @param eventIdentifier String representing the event ID.
     * @param sender          String representing the sender.
     * @param eventObject     Event object to be posted.
     */
    void publishEvent(String eventIdentifier, String sender, Object eventObject);

    /**
     * Publish an event of any Object type you like. String, Bundle or JSON data objects are supported. JSON objects
     * can be transferred as plain String objects as well.
     *
     * @param eventIdentifier String representing the event ID.
     * @param channel         String representing the name of the channel
     * @param eventObject     Event object to be posted.
     */
    void publishEventInChannel(String eventIdentifier, String channel, Object eventObject);

    /**
     * Publish an event of any Object type you like. String, Bundle or JSON data objects are supported. JSON objects
     * can be transferred as plain String objects as well.
     *
     * @param eventIdentifier String representing the event ID.
     * @param sender          String representing the sender.
     * @param channel         String representing the name of the channel
     * @param eventObject     Event object to be posted.
     */
    void publishEventInChannel(String eventIdentifier, String sender, String channel, Object eventObject);

    /**
     * Register a handler for specific event id
     *
     * @param eventId event id
     * @param handler callback to be triggered
     */
    void registerObserver(String eventId, BroadcastReceiver handler);

    /**
     * Register a handler for specific event id in channel
     *
     * @param eventId event id
     * @param channel name of channel
     * @param handler callback to be triggered
     */
    void registerObserverInChannel(String eventId, String channel, BroadcastReceiver handler);

    /**
     * Register pub sub listener which will listen for success or error of publishing events
     *
     * @param pubSubListener the listener which will be informed
     */
    void registerPubSubListener(PubSubListener pubSubListener);

    /**
     * Unregister the given handler
     *
     * @param handler the handler to be unregistered
     */
    void unregisterObserver(BroadcastReceiver handler);

    /**
     * Removes the {@link PubSubListener} that was set.
     */
    void unregisterPubSubListener();
}
