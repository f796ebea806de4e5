package com.galdalor.android.modules;

import android.content.Context;

import com.galdalor.android.configurations.BBConfiguration;

/**
 * Starts and stops the SDK for a given configuration; both calls take the application context.
 */
public interface InitializationModule {
    /**
     * Initialize the HSDK with a BBConfiguration.
     *
     * @param ctx       Application context
     * @param bbConfig  Configuration for the client application.
     */
    void initialize(Context ctx, BBConfiguration bbConfig);


    /**
     * Shutdown HSDK.
     *
     * @param ctx       Application context
     * @param bbConfig  Configuration for the client application.
     */
    void shutdown(Context ctx, BBConfiguration bbConfig);
}
