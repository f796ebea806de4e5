package com.galdalor.android.listeners;

import com.galdalor.android.navigation.NavigationEvent;

/**
 * Listener to notify observers about intercepted navigation events.
 */
@Deprecated
public interface NavigationEventListener {

    /**
     * Notifies observers about an intercepted navigation event.
     *
     * @param navigationEvent Data describing the details of a navigation event.
     */
    void onNavigationEvent(NavigationEvent navigationEvent);
}
