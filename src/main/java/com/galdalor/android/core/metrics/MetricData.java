/*
 * Plain holder for one timed operation: its name, id, start and stop times in milliseconds and a
 * string payload, filled by PerformanceMeter and serialized through its public fields.
 */
package com.galdalor.android.core.metrics;

import java.util.Map;

public class MetricData {

    public String operation;
    public String id;
    public long startTime;
    /**
     * Stays 0 until setStopTime is called, because the constructor sets only the start time.
     */
    public long stopTime;
    public Map<String, String> payload;

    public MetricData(String operation, long startTime, String id, Map<String, String> payload) {
        this.operation = operation;
        this.startTime = startTime;
        this.id = id;
        this.payload = payload;
    }

    public String getId() {
        return id;
    }

    public String getOperation() {
        return operation;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public MetricData() {
    }
}
