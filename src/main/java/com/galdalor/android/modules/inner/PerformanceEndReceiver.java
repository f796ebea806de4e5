/*
 * Turns a pub/sub broadcast into the end of a performance measurement: it reads the PubSubEvent
 * stored under the EVENT_BUS_PAYLOAD extra, parses its data as JSON and ends the measurement named
 * by its operation field.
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

class PerformanceEndReceiver extends BroadcastReceiver {

    final PerformanceTracker tracker;

    PerformanceEndReceiver(PerformanceTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            PubSubEvent myEvent = (PubSubEvent) extras.getSerializable("EVENT_BUS_PAYLOAD");
            JSONObject jsonObject = new JSONObject(myEvent.getData());
            // For data {"operation":"login"} this ends "login"; a missing field throws
            // JSONException, which is logged. Only JSONException is caught, so null extras or a
            // null payload propagate out of onReceive.
            String operation = jsonObject.getString("operation");
            tracker.endPerformanceEvent(operation);
        } catch (JSONException e) {
            BBLogger.error(PerformanceTracker.TAG, e, "ResponseCodes receiving performance metric. ");
        }
    }
};
