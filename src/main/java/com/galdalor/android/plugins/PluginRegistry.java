package com.galdalor.android.plugins;

import android.content.Intent;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.listeners.ActivityListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Keeps all plugins that has been registered and allows to export all plugins in JS snippet */
public class PluginRegistry {

    /**
     * Registered by simple class name, so a second plugin with the same simple name replaces the
     * first.
     */
    private static final String logTag = "a";

    private static Map<String, Plugin> plugins = new HashMap<>();

    public static void register(Plugin plugin) {
        BBLogger.debug(logTag, "Plugin: " + plugin.getClass().getSimpleName() + " registered");
        plugins.put(plugin.getClass().getSimpleName(), plugin);
    }

    public static void unregister(Plugin plugin) {
        BBLogger.debug(logTag, "Plugin: " + plugin.getClass().getSimpleName() + " unregistered");
        plugins.remove(plugin.getClass().getSimpleName());
    }

    /**
     * Hands the result to the first registered plugin that is an ActivityListener with a matching
     * request code; true means it was handled. HashMap order decides which one wins if codes
     * clash.
     */
    public static boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (Map.Entry<String, Plugin> entry : plugins.entrySet()) {
            if (entry.getValue() instanceof ActivityListener) {
                ActivityListener activityListener = (ActivityListener) entry.getValue();
                if (activityListener.getRequestCode() == requestCode) {
                    activityListener.onActivityResult(requestCode, resultCode, data);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the live map, so callers' changes affect registration.
     */
    public static Map<String, Plugin> getPlugins() {
        return plugins;
    }

    /**
     * It goes and call export() on each registered plugin and returns a String that represents a
     * Javascript snippet which contains all plugin's functions.
     *
     * @return String as valid JS function so that it can be injected to webview
     */
    public static String exportAll() {
        // Produces a JavaScript object literal keyed by plugin simple name, each value the
        // plugin's exported snippet; with no plugins the result is "{}".
        StringBuilder exportedPlugins = new StringBuilder();

        exportedPlugins.append("{");
        Iterator<Map.Entry<String, Plugin>> iterator = plugins.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Plugin> entry = iterator.next();
            exportedPlugins.append("'" + entry.getKey() + "':" + entry.getValue().export());
            if (iterator.hasNext()) {
                exportedPlugins.append(",");
            }
        }
        exportedPlugins.append("}");

        BBLogger.debug(logTag, "Plugins exported: " + exportedPlugins.toString());
        return exportedPlugins.toString();
    }
}
