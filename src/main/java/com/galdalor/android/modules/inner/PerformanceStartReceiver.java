/*
 * Starts a performance measurement from a pub/sub broadcast, reading the operation and an optional
 * id from the JSON data of the PubSubEvent under the EVENT_BUS_PAYLOAD extra.
 */
package com.galdalor.android.modules.inner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galdalor.android.core.pubsub.PubSubEvent;
import com.galdalor.android.core.utils.BBLogger;

import org.json.JSONException;
import org.json.JSONObject;

class PerformanceStartReceiver extends BroadcastReceiver {

    final PerformanceTracker tracker;

    PerformanceStartReceiver(PerformanceTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            PubSubEvent myEvent = (PubSubEvent) extras.getSerializable("EVENT_BUS_PAYLOAD");
            JSONObject jsonObject = new JSONObject(myEvent.getData());

            String operation = jsonObject.getString("operation");
            // Yields null instead of throwing when the data has no id field.
            String eventId = jsonObject.optString("id", null);

            // The id goes into the third, status parameter with no map data; when it is null the
            // tracker records the status "success". Only JSONException is caught.
            tracker.startPerformanceEvent(operation,null, eventId);
        } catch (JSONException e) {
            BBLogger.error(PerformanceTracker.TAG, e, "ResponseCodes receiving performance metric. ");
        }
    }
};
