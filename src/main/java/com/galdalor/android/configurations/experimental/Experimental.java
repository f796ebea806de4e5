package com.galdalor.android.configurations.experimental;

import java.util.Map;

/**
 * <p>
 * This class is part of the {@link com.galdalor.android.configurations.Development}.
 * </p>
 * <p>
 * Contains information on features that are experimental;
 * <p>
 */
public class Experimental {

    /**
     * Plain public fields so Gson can fill them from the configuration JSON; absent keys stay
     * false.
     */
    public boolean enablePermissions;
    public boolean enableRendering;
    public boolean BBXHR;
    /**
     * Null when the configuration has no custom block; callers must check before lookup.
     */
    public Map<String, Boolean> custom;

    /**
     * @return true if permissions are active
     */
    public boolean isPermissionsEnabled() {
        return enablePermissions;
    }

    /**
     * @return true if rendering interfaces are active
     */
    public boolean isRenderingEnabled() {
        return enableRendering;
    }

    /**
     * @return true if using widget client api
     */
    public boolean isBBXHR() {
        return BBXHR;
    }

    /**
     * @return Your custom experimental configs
     */
    public Map<String, Boolean> getCustom(){
        // May return null; the map is returned as held, not copied.
        return custom;
    }
}
