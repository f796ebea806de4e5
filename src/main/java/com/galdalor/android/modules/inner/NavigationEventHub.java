package com.galdalor.android.modules.inner;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdalor.android.listeners.NavigationEventListener;
import com.galdalor.android.navigation.NavigationEvent;
import com.galdalor.android.navigation.inner.NavigationEventResolver;
import com.galdalor.android.navigation.inner.NavigationFlowInformerHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * <p><b>Navigation event distributor</b></p>
 * Holds the registered {@link NavigationEventListener} instances and passes every
 * {@link NavigationEvent} given to {@link #dispatchEvent(NavigationEvent)} to them.
 *
 * On creation a {@link NavigationFlowInformerHandler} is registered as a local broadcast
 * receiver for <code>BB_NAVIGATION</code> broadcasts.
 *
 * The listeners are kept in a {@link HashSet}, which is created when the first listener is
 * added and dropped by {@link #clearListeners()}.
 *
 * @see NavigationEvent
 * @see NavigationEventListener
 * @see NavigationFlowInformerHandler
 */
public class NavigationEventHub {

    /**
     * Stays null until the first addListener; clearListeners sets it back to null.
     */
    private Set<NavigationEventListener> listeners;
    /**
     * Flow informer registered as the receiver of <code>BB_NAVIGATION</code> broadcasts.
     */
    private final NavigationFlowInformerHandler flowInformer;

    public NavigationEventHub(Context context,
                              BBModelModule modelModule,
                              FlowManager flowManager) {
        // The handler gets this hub and can dispatch events back into it.
        this.flowInformer = new NavigationFlowInformerHandler(this,
                new NavigationEventResolver(),
                modelModule,
                flowManager);
        // register broadcast receiver for NavigationEvent
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(flowInformer, new IntentFilter("BB_NAVIGATION"));
    }

    /**
     * Adds {@link NavigationEventListener}.
     * Idem potent, it will be added only once.
     *
     * @param eventListener instance of {@link NavigationEventListener} where
     * {@link NavigationEventListener#onNavigationEvent(NavigationEvent)}
     * shall be triggered in case of.
     */
    public void addListener(NavigationEventListener eventListener) {
        if (listeners == null)
        {
            // The set is created lazily; HashSet equality makes repeated adds of the same listener
            // a no-op.
            listeners = new HashSet<NavigationEventListener>();
            listeners.add(eventListener);
        } else
        {
            listeners.add(eventListener);
        }
    }

    /**
     * This will remove specified {@link NavigationEventListener}.
     * In case no listener was added before this is a no-op operation.
     *
     * @param eventListener instance of {@link NavigationEventListener} where
     * {@link NavigationEventListener#onNavigationEvent(NavigationEvent)}
     * shall be no longer invoked.
     */
    public void removeListener(NavigationEventListener eventListener) {
        if (listeners != null)
            listeners.remove(eventListener);
    }

    /**
     * This will remove all listeners from the instance.
     */
    public void clearListeners () {
        listeners = null;
    }

    /**
     * Calls {@link NavigationEventListener#onNavigationEvent(NavigationEvent)} on every
     * registered listener.
     *
     * @param eventData object that will be passed through
     */
    public void dispatchEvent(NavigationEvent eventData) {
        // The loop runs over a copy of the set, so a listener may add or remove listeners while it
        // is called.
        if (listeners != null && !listeners.isEmpty())
        {
            for (NavigationEventListener listener : new HashSet<NavigationEventListener>(listeners)) {
                listener.onNavigationEvent(eventData);
            }
        }
    }
}
