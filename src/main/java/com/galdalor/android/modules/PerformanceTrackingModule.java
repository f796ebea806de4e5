package com.galdalor.android.modules;

import android.app.Application;

import java.util.Map;

/**
 * Times named performance events; each start is expected to be matched by an end with the same
 * name.
 */
public interface PerformanceTrackingModule {

    /**
     * Initialize the performance tracking module for the given App.
     *
     * @param app Application
     */
    void setupPerformanceTracking(Application app);

    /**
     * Starts a performance event with the specified name.
     *
     * @param eventName String
     */
    void startPerformanceEvent(String eventName);

    /**
     * Starts a performance event, with the specified name, extraData fields and category.
     *
     * @param eventName String
     * @param extraData Map
     * @param category  String
     */
    void startPerformanceEvent(String eventName, Map<String, String> extraData, String category);

    /**
     * Starts a performance event, with the specified name and extraData fields.
     *
     * @param eventName String
     * @param extraData Map
     */
    void startPerformanceEvent(String eventName, Map<String, String> extraData);

    /**
     * Ends a performance event previously started.
     *
     * @param eventName String
     */
    void endPerformanceEvent(String eventName);
}
