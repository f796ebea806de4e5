/*
 * Times operations only while the configuration's debug flag is on; with it off, both calls do
 * nothing. startMeasurement stores a MetricData stamped with the current time, and stopMeasurement
 * stamps its stop time, publishes it as JSON on the "bb.performance" channel as a "metrics" event
 * and discards it.
 */
package com.galdalor.android.core.metrics;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.utils.BBLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceMeter {

    private static final String TAG = "a";

    /**
     * Pending measurements keyed by operation name. Starting the same name twice replaces the
     * first entry and loses its start time.
     */
    protected Map<String, MetricData> meters = new ConcurrentHashMap<>();

    private final Backbase backbase = Backbase.getInstance();
    private Gson gson = new GsonBuilder().create();

    public void startMeasurement(String operation, Map<String, String> payload, String id) {
        if (BBConfigurationManager.getConfiguration().getDevelopment().isDebugEnabled()) {
            MetricData metricData = new MetricData(operation, System.currentTimeMillis(), id, payload);
            meters.put(operation, metricData);
            BBLogger.debug(TAG, "Performance meter for \"" + metricData.getOperation() + "\", " + "setting startTime to " + metricData.getStartTime());
        }
    }

    public void stopMeasurement(String id) {
        if (BBConfigurationManager.getConfiguration().getDevelopment().isDebugEnabled()) {
            // The argument is the map key, so it must equal the operation name given to
            // startMeasurement, not the id stored inside MetricData.
            MetricData measure = meters.get(id);
            if (measure != null) {
                measure.setStopTime(System.currentTimeMillis());
                try {
                    backbase.publishEventInChannel("bb.performance", "metrics", new JSONObject(gson.toJson(measure)));
                } catch (JSONException e) {
                    BBLogger.warning(TAG, "Metric event for operation '" + id + "' cannot be serialized.");
                }

                // Removed whether or not publishing succeeded, so a failed serialization is not
                // retried.
                meters.remove(id);
                BBLogger.debug(TAG, "Performance meter for \"" + measure.getOperation() + "\", " + "setting stopTime to " + measure.getStopTime());
            } else {
                BBLogger.warning(TAG, "Operation '" + id + "' is not registered. Use startEvent to start measurement of that operation.");
            }
        }
    }
}
