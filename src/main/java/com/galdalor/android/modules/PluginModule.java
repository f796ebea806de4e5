package com.galdalor.android.modules;

import android.content.Intent;

import com.galdalor.android.plugins.Plugin;

/**
 * Keeps plugins that handle app functionality and routes activity results to them.
 */
public interface PluginModule {
    /**
     * Register a plugin to handle a certain type of requested functionality.
     *
     * @param plugin Plugin instance to handle a certain type of requested functionality.
     */
    void registerPlugin(Plugin plugin);

    /**
     * Unregister a plugin which was registered before.
     *
     * @param plugin Plugin instance previously registered.
     */
    void unregisterPlugin(Plugin plugin);

    /**
     * Get a plugin that is already added.
     *
     * @param aClass : The class type of the plugin to get.
     * @param <T>    : The class implemented by the plugin.
     * @return The plugin implementation
     */
    <T> T getRegisteredPlugin(Class<T> aClass);

    /**
     * Handles an activity result for the registered Plugins.
     *
     * @param requestCode Code passed to startActivityForResult.
     * @param resultCode  Code of the result returned.
     * @param data        Intent data returned.
     * @return true if a plugin is responsible for the result.
     */
    boolean onPluginResult(int requestCode, int resultCode, Intent data);
}
