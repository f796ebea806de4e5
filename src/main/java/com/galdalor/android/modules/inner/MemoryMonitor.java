package com.galdalor.android.modules.inner;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.modules.ComponentCallbacksModule;
import com.galdalor.android.modules.EventModule;

import org.json.JSONObject;

/**
 * Low memory monitor.
 * Publishes a <code>MEMORY_CRITICAL_WARNING</code> event through the given {@link EventModule}
 * when {@link #onTrimMemory(int)} is called with
 * {@link ComponentCallbacks2#TRIM_MEMORY_RUNNING_CRITICAL}.
 *
 * @see EventModule
 */
public class MemoryMonitor implements ComponentCallbacksModule {

    /**
     * Short log tag, used as it stands.
     */
    private static final String TAG = "e";
    private EventModule module;

    public MemoryMonitor(EventModule module) {
        this.module = module;
    }

    /**
     * Only {@link ComponentCallbacks2#TRIM_MEMORY_RUNNING_CRITICAL} is handled; all other
     * levels are ignored.
     */
    @Override
    public void onTrimMemory(int level) {
        // With a null module, every trim level is ignored.
        if (module != null) {

            // Determine which lifecycle or system event was received.
            switch (level) {
                // The device is running low on memory while the app is running.
                case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                    // The event payload is an empty JSON object; observers only get the event
                    // name.
                    module.publishEvent("MEMORY_CRITICAL_WARNING", new JSONObject());
                    BBLogger.warning(TAG, "TRIM_MEMORY_RUNNING_CRITICAL: app running, memory critical");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }
}
