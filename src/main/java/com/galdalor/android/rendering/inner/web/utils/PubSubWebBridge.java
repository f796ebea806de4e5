/*
 * Connects a renderable's web view to the BBPubSub event bus. subscribe and unsubscribe keep one
 * shared, counted broadcast observer per event name in subscriptions. publish forwards web-side
 * events to the bus, tagged with the renderable's id. When an event from a different origin
 * arrives, it is wrapped in a FireBackEventTask and posted to the web view. unsubscribeAll drops
 * every observer at once, whatever its count.
 */
package com.galdalor.android.rendering.inner.web.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdalor.android.core.pubsub.BBPubSub;
import com.galdalor.android.core.pubsub.PubSubEvent;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.inner.RetainedReceiver;
import com.galdalor.android.rendering.inner.web.WebViewAdapter;
import com.galdalor.android.rendering.inner.web.impl.WebViewHolder;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The Pub/Sub Client Interface bridges events left and right to gadgets side, through the web view.
 */
@Deprecated
public class PubSubWebBridge {

    static final String logTag = "c";

    private Context context;

    private Renderable renderable;

    WebViewAdapter webView;

    /**
     * Keyed by event name; a name stays present only while its observer is registered, and its
     * RetainedReceiver counts the subscribe calls sharing that observer.
     */
    protected ConcurrentMap<String, RetainedReceiver> subscriptions;

    /**
     * Creates a new Pub/Sub Client Interface
     *
     * @param context The context.
     */
    public PubSubWebBridge(Context context, Renderable renderable, WebViewAdapter webView) {
        this.context = context;
        this.renderable = renderable;
        this.webView = webView;
        this.subscriptions = new ConcurrentHashMap<>();
    }

    /**
     * Called when some event is published to gadgets.pubsub.unsubscribe.
     *
     * @param eventName
     */
    public void unsubscribe(String eventName) {
        final RetainedReceiver retainedReceiver = subscriptions.get(eventName);
        if (retainedReceiver == null) {
            return;
        }
        // Only a count of 1 unregisters the observer and drops the entry; a higher count is just
        // released, so the observer outlives all but the last unsubscribe.
        if (retainedReceiver.getCount() == 1) {
            BBPubSub.unregisterObserver(context, retainedReceiver.getReceiver());
            subscriptions.remove(eventName);
        } else {
            retainedReceiver.release();
        }
    }

    /**
     * Called when some event is published to gadgets.pubsub.publish.
     *
     * @param eventName
     */
    public void publish(String eventName, String jsonObject, String origin) {
        final String SYSTEM = "SYSTEM";
        // origin must not be null. SYSTEM events are the ones FireBackEventTask injected from the
        // bus, so republishing them would push them onto the bus a second time.
        if (!origin.equals(SYSTEM)) {
            BBPubSub.publishEvent(context, eventName, jsonObject, renderable.getId());
        }
    }

    /**
     * Called when some event is published to gadgets.pubsub.subscribe.
     *
     * @param eventName
     */
    public void subscribe(String eventName) {
        RetainedReceiver retainedReceiver = subscriptions.get(eventName);
        if (retainedReceiver == null) {
            // One observer serves every subscribe call for this name; later calls only retain it,
            // and each broadcast is handed to onEventReceived.
            BroadcastReceiver observer = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    onEventReceived(intent);
                }
            };

            BBPubSub.registerObserver(context, eventName, observer);
            RetainedReceiver newRetainedReceiver = new RetainedReceiver(eventName, observer);
            subscriptions.put(eventName, newRetainedReceiver);
        } else {
            retainedReceiver.retain();
        }
    }

    /**
     * Unsubscribes the widget from all event from {@link BBPubSub}
     */
    public void unsubscribeAll() {
        // Unregisters through LocalBroadcastManager directly and removes each entry regardless of
        // its count; the concurrent map's iterator allows removal inside the loop.
        Iterator<Map.Entry<String, RetainedReceiver>> iterator = subscriptions.entrySet().iterator();
        while (iterator.hasNext()) {
            RetainedReceiver observer = iterator.next().getValue();
            final LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
            lbm.unregisterReceiver(observer.getReceiver());
            iterator.remove();
        }
    }

    /**
     * Called on some event is received. In this way we know when to send some events back
     * to gadgets side
     */
    private boolean onEventReceived(final Intent intent) {
        // Returns true only when the event came from another renderable and was accepted for the
        // web view. A missing bundle, an uninitialised web view, a null origin or an origin equal
        // to this renderable's id yields false.
        final Bundle bun = intent.getExtras();

        if (bun == null) {
            BBLogger.error(logTag, "Not enough data to handle this gadget.pubsub event.");
            return false;
        }
        if (webView == null) {
            BBLogger.error(logTag, "Webview not initialized. Event skipped");
            return false;
        }

        boolean handled = false;
        // The payload is read from the EVENT_BUS_PAYLOAD extra and must be a PubSubEvent.
        PubSubEvent pubsubEvent = (PubSubEvent) intent.getExtras().getSerializable("EVENT_BUS_PAYLOAD");
        if (pubsubEvent.getOrigin() != null && !pubsubEvent.getOrigin().equals(renderable.getId())) {
            // post queues the task on the view's message queue, so loadUrl runs later on the
            // view's thread rather than inside the broadcast callback.
            if (webView != null && ((WebViewHolder) webView).getView() != null) {
                ((WebViewHolder) webView).getView().post(new FireBackEventTask(this, pubsubEvent));
            }
            handled = true;
        } else {
            BBLogger.debug(logTag, "The receiver is the same as the sender. The event will be handled on JS level.");
        }

        return handled;
    }
}
