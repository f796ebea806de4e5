/*
 * Extracts a pub/sub payload from an Intent or Bundle. A PubSubEvent is stored as a Serializable
 * under EVENT_BUS_PAYLOAD and holds a JSON string or a Parcelable. The typed method prefers the
 * JSON, parsed with Gson, and falls back to the Parcelable.
 */
package com.galdalor.android.core.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.galdalor.android.core.pubsub.PubSubEvent;
import com.google.gson.Gson;

public class PubSubUtils {

    private PubSubUtils() { /* Hide constructor */ }

    /**
     * Reads the data coming from an event request bundle
     */
    public static String getEventPayload(Intent intent) {
        // If getExtras returns null, the Bundle overload returns null.
        return getEventPayload(intent.getExtras());
    }

    public static Parcelable getParcelable(Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing bundle, a missing key or a null event all give null.
        if (bundle!= null && bundle.containsKey(BBConstants.EVENT_BUS_PAYLOAD)) {
            PubSubEvent event = (PubSubEvent)bundle.getSerializable(BBConstants.EVENT_BUS_PAYLOAD);
            if (event!=null) {
                return event.getParcelable();
            }
        }
        return null;
    }

    /**
     * Parses the JSON payload into the given class, or falls back to the event's parcelable.
     */
    public static <T> T getEventPayload(Intent intent, Class<T> clazz) {
        String jsonPayload =  getEventPayload(intent.getExtras());
        // The literal "{}" counts as no payload, so it falls through to the Parcelable path, while
        // any other non-null JSON goes to Gson.
        if (jsonPayload != null && !jsonPayload.equals("{}")) {
            return new Gson().fromJson(jsonPayload, clazz);
        } else {
            try {
                Parcelable resource = getParcelable(intent);
                if (resource != null) {
                    // Because of erasure the cast to T is unchecked, and the Parcelable is
                    // returned as is.
                    return (T)resource;
                }
            } catch(ClassCastException e) {
                return null;
            }
        }

        return null;
    }

    public static String getEventPayload(Bundle bundle) {
        if (bundle != null && bundle.containsKey(BBConstants.EVENT_BUS_PAYLOAD)) {
            PubSubEvent event = (PubSubEvent)bundle.getSerializable(BBConstants.EVENT_BUS_PAYLOAD);
            if (event!=null) {
                return event.getData();
            }
        }
        return null;
    }
}
