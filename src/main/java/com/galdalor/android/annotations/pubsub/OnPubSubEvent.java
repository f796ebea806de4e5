package com.galdalor.android.annotations.pubsub;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that handles the given PubSub event, optionally on a given channel.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
public @interface OnPubSubEvent {

    /**
     * Event name the marked method is subscribed to.
     */
    String eventName();

    /**
     * Empty string means no channel was given.
     */
    String channelName() default "";
}
