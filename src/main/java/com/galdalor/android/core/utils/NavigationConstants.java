/*
 * String keys and event names for navigation requests and flow transitions, covering the event,
 * origin and target resources, payload data and resource relationship; the private constructor
 * blocks instantiation.
 */
package com.galdalor.android.core.utils;

public final class NavigationConstants {
    private NavigationConstants() {
    }

    public static final String NAV_FLOW_INFORMER = "BB_NAVIGATION";
    public static final String NAVIGATION_REQUEST = "NAVIGATION_REQUEST";
    public static final String NAV_FLOW_TRANSITION = "NAV_FLOW_TRANSITION";
    public static final String NAV_EVENT_NAME = "EVENT_NAME";
    public static final String NAV_ORIGIN_RESOURCE = "ORIGIN_RESOURCE";
    public static final String NAV_TARGET_RESOURCE = "TARGET_RESOURCE";
    public static final String NAV_PAYLOAD_DATA = "PAYLOAD_DATA";
    public static final String NAV_RESOURCES_RELATIONSHIP = "NAV_RESOURCES_RELATIONSHIP";

}
