package com.galdalor.android.retail.journey

import com.galdalor.android.listeners.NavigationEventListener

/**
 * Navigation events emitter.
 */
interface NavigationEventEmitter {

    /**
     * Register navigation events.
     *
     * @param listener The navigation events listener.
     */
    fun registerNavigationEventListener(listener: NavigationEventListener)

    /**
     * Unregister navigation events.
     *
     * @param listener The navigation events listener.
     */
    fun unregisterNavigationEventListener(listener: NavigationEventListener)
}
