package com.galdalor.android.listeners;

import com.galdalor.android.core.pubsub.PubSubEvent;

/**
 * When subscribed, this callback specifies what happens when a pubsub event occurs. You can define what action an application
 * takes when a PubSub event is fired through different NativeViews.
 */
@Deprecated
public interface PubSubListener {

    /**
     * Implement this method to process the event fired.
     *
     * @param pubSubEvent Event that has been sent by a NativeView.
     */
    void onPubSubFired(PubSubEvent pubSubEvent);
}
