package com.galdalor.android.configurations;

import java.util.Map;

/**
 * Holds the HSDK widget templates by name; the map stays null unless configured.
 */
public class HSDK {

    public Map<String, HSDKTemplate> templates;

    /**
     * The available custom Widget HTML templates.
     *
     * @return The available custom Widget HTML templates.
     */
    public Map<String, HSDKTemplate> getTemplates() {
        return templates;
    }
}
