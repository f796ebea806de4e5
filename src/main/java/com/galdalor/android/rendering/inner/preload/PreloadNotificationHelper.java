/*
 * Tracks loaded events for an item and reports the outcome. startPreload records the child ids,
 * listens for "bb.item.loaded" and arms a timeout. onReceive extracts each event's id into
 * receivedId for subclasses to act on. Finishing cancels the timer and broadcasts SUCCESS, and the
 * timer broadcasts TIMEOUT; both paths unregister the receiver.
 */
package com.galdalor.android.rendering.inner.preload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.pubsub.PubSubEvent;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.PreloadState;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

@Deprecated
public abstract class PreloadNotificationHelper extends BroadcastReceiver {
    protected static final String LOGTAG = PreloadNotificationHelper.class.getSimpleName();
    protected String itemId;
    protected List<String> childIds;
    protected LocalBroadcastManager broadcastManager;
    /**
     * Set by onReceive and read by subclasses right after they call super. They reset it to the
     * empty string afterwards.
     */
    protected String receivedId = "";
    private Timer timer;

    public PreloadNotificationHelper() {
    }

    /**
     * The configured timeout is in seconds and is multiplied by 1000, so 5 becomes 5000 ms.
     */
    public void startPreload(Context context, Renderable item) {
        this.itemId = item.getId();
        List<String> actualChildList = new ArrayList();

        for (Renderable child : item.getChildren()) {
            actualChildList.add(child.getId());
        }

        this.childIds = actualChildList;
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        // Registered before the empty check, so finishPreload can unregister straight away when
        // there are no children.
        this.broadcastManager.registerReceiver(this, new IntentFilter("bb.item.loaded"));
        if (this.childIds.isEmpty()) {
            BBLogger.warning(LOGTAG, "No items to preload in " + this.itemId + ".");
            this.finishPreload();
        } else {
            int timeout = BBConfigurationManager.getConfiguration().getExperienceConfiguration().getPreloadTimeout();
            // Uses a daemon timer thread, created only when there are children to wait for. For
            // example, a timeout of 5 fires after 5000 ms.
            this.timer = new Timer("timeout", true);
            this.timer.schedule(new TimeoutTask(), timeout * 1000L);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Expects a serialized PubSubEvent under this extra whose data is JSON such as
        // {"id":"child7"}. That id becomes receivedId.
        PubSubEvent receivedEvent = (PubSubEvent) intent.getExtras().getSerializable("EVENT_BUS_PAYLOAD");
        String eventName = receivedEvent.getEventName();
        String payload = receivedEvent.getData();
        BBLogger.debug(LOGTAG, "Received Pubsub " + eventName + " with payload " + payload);

        String emptyId = "";

        String childId;
        try {
            JSONObject jsonObject = new JSONObject(payload);
            childId = jsonObject.getString("id");
        } catch (Exception ex) {
            // A malformed payload, or one without an "id" key, is logged and leaves receivedId
            // empty.
            childId = emptyId;
            BBLogger.error(LOGTAG, ex, "ResponseCodes parsing message from widget " + this.itemId + " from " + eventName);
        }

        this.receivedId = childId;
    }

    protected void finishPreload() {
        // The timer is null when the item had no children, so only an armed timeout is cancelled.
        if (this.timer != null) {
            this.timer.cancel();
        }

        this.callbackAndUnsubscribe(PreloadState.SUCCESS);
    }

    private void callbackAndUnsubscribe(PreloadState status) {
        // Broadcasts on a different action than the one the helper listens on, so it never
        // receives its own notification.
        Intent notification = new Intent("item.loaded");
        notification.putExtra("id", this.itemId);
        notification.putExtra("status", status);
        this.broadcastManager.sendBroadcast(notification);
        this.broadcastManager.unregisterReceiver(this);
    }

    class TimeoutTask extends TimerTask {
        private TimeoutTask() {
        }

        @Override
        public void run() {
            // Runs on the timer thread once the configured seconds pass, and reports TIMEOUT
            // instead of SUCCESS.
            BBLogger.info(PreloadNotificationHelper.LOGTAG, "Preloading time for the item " + PreloadNotificationHelper.this.itemId + " has reached its limit. Check if the widget is sending the event 'bb.item.loaded'. For more information about preloading, check the online documentation");
            PreloadNotificationHelper.this.callbackAndUnsubscribe(PreloadState.TIMEOUT);
        }
    }
}
