package com.galdalor.android.retail.journey

import com.galdalor.android.listeners.SessionListener

/**
 * Session events emitter.
 */
interface SessionEmitter {

    /**
     * Register session events.
     *
     * @param listener The session events listener.
     */
    fun registerSessionListener(listener: SessionListener)

    /**
     * Unregister session events.
     *
     * @param listener The session events listener.
     */
    fun unregisterSessionListener(listener: SessionListener)
}
