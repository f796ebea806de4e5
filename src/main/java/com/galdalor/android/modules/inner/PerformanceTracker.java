/*
 * Measures named operations with one shared PerformanceMeter: each start call opens a measurement
 * under an id, and endPerformanceEvent stops the one with the same id. Every start overload falls
 * back to the status "success" when none is given.
 */
package com.galdalor.android.modules.inner;

import android.app.Application;
import android.content.Context;

import com.galdalor.android.core.metrics.PerformanceMeter;
import com.galdalor.android.core.pubsub.BBPubSub;
import com.galdalor.android.modules.PerformanceTrackingModule;

import java.util.Map;

/**
 * Default implementation of {@link PerformanceTrackingModule} interface.
 * Performance events can also be started and ended through the
 * {@link #BB_PERFORMANCE_START} and {@link #BB_PERFORMANCE_END} pub/sub events once
 * {@link #setupPerformanceTracking(Application)} was called.
 */
public class PerformanceTracker implements PerformanceTrackingModule {

    public static final String BB_PERFORMANCE_END = "bb.performance.end";
    public static final String BB_PERFORMANCE_START = "bb.performance.start";

    final static String TAG = "n";

    private final PerformanceMeter meter;
    /**
     * Used for the pub/sub registration instead of the Application passed to
     * setupPerformanceTracking.
     */
    private Context context;


    public PerformanceTracker(Context context) {
        this.context = context;
        this.meter = new PerformanceMeter();
    }

    @Override
    public void endPerformanceEvent(String eventID) {
        // The id must match the one given when the measurement was started.
        meter.stopMeasurement(eventID);
    }

    @Override
    public void setupPerformanceTracking(Application application) {
        // Each call creates and registers a new pair of receivers, both of which call back into
        // this tracker.
        BBPubSub.registerObserver(context, BB_PERFORMANCE_START, new PerformanceStartReceiver(this));
        BBPubSub.registerObserver(context, BB_PERFORMANCE_END, new PerformanceEndReceiver(this));
    }

    @Override
    public void startPerformanceEvent(String eventID, Map<String, String> data) {
        meter.startMeasurement(eventID, data, "success");
    }

    @Override
    public void startPerformanceEvent(String eventID, Map<String, String> data, String status) {
        // Example: startPerformanceEvent("login", null, null) starts "login" with the status
        // "success".
        if (status == null) {
            meter.startMeasurement(eventID, data, "success");
        } else {
            meter.startMeasurement(eventID, data, status);
        }
    }

    @Override
    public void startPerformanceEvent(String operation) {
        meter.startMeasurement(operation, null, "success");
    }
}
