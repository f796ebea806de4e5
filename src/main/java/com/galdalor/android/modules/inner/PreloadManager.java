/*
 * Coordinates the preloading of renderable items through local broadcasts. preloadItems starts a
 * renderer for each item the model lists for preloading and tracks its id in a list shared by all
 * instances. It broadcasts global-loaded once every id has been reported back through an
 * item-loaded event, or at once when nothing is pending. registerOnDemandPreloads maps event names
 * to item ids from each layout, page and widget's preloadOnDemand preference. It registers one
 * receiver for all those events, which preloads the mapped items when an event arrives. The
 * remaining methods add and remove receivers for the global-loaded and item-loaded broadcasts.
 */
package com.galdalor.android.modules.inner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.pubsub.PubSubEvent;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Model;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.modules.EventModule;
import com.galdalor.android.rendering.BBRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Preload Manager which preloads components up front and, for components with a "preloadOnDemand"
 * preference, whenever one of the listed events is published.
 */

public class PreloadManager {

    public static final String PRELOAD_COMPLETED = "bb.preload.completed";
    public static final String ITEM_LOADED_PUBLIC = "item.loaded";
    public static final String ITEM_LOADED_PRIVATE = "bb.item.loaded";
    public static final String NO_NAVIGATION_INTERNAL = "bb.no.navigation.internal";

    private Context context;
    private final EventModule observerRegistry;
    /**
     * Maps an event name to the ids of items to preload when that event is published. It is filled
     * by registerOnDemandPreloads and emptied by clearOnDemandRegistrations.
     */
    private Map<String, List<String>> eventToItemIds = new HashMap<>();
    private BroadcastReceiver onDemandReceiver;
    /**
     * Event names skipped when reading preloadOnDemand preferences, so preload-completed and both
     * item-loaded events never trigger on-demand preloads.
     */
    private List<String> excludedEvents;

    private static final String TAG = "p";
    /**
     * Static, so pending ids are shared across every PreloadManager instance. An id left over from
     * an earlier call delays the global-loaded broadcast of a later one.
     */
    private static List<String> pendingPreloadIds = new ArrayList<>();

    public PreloadManager(Context context, EventModule observerRegistry) {
        this.context = context;
        this.observerRegistry = observerRegistry;
        initExcludedEvents();
    }

    public void unregisterGlobalReceiver(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Empties the event map and unregisters the on-demand receiver. Returns false when
     * registerOnDemandPreloads has not yet created a receiver. The receiver field keeps its
     * reference after this call.
     */
    public boolean clearOnDemandRegistrations() {
        eventToItemIds.clear();
        if (onDemandReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(onDemandReceiver);
            return true;
        } else {
            return false;
        }

    }

    public void unregisterItemReceiver(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    public void registerGlobalReceiver(BroadcastReceiver broadcastReceiver) {
        IntentFilter intentFilter = new IntentFilter("global.loaded");
        LocalBroadcastManager.getInstance(context).registerReceiver(
                broadcastReceiver, intentFilter);
    }

    public void registerItemReceiver(BroadcastReceiver idBroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(
                idBroadcastReceiver, new IntentFilter(ITEM_LOADED_PUBLIC));

    }

    /**
     * The action matches the filter used by registerGlobalReceiver, so receivers registered there
     * get this broadcast.
     */
    void sendGlobalLoaded() {
        LocalBroadcastManager.getInstance(context).
                sendBroadcast(new Intent("global.loaded"));
    }

    private void initExcludedEvents() {
        excludedEvents = new ArrayList<>();
        excludedEvents.add(PRELOAD_COMPLETED);
        excludedEvents.add(ITEM_LOADED_PUBLIC);
        excludedEvents.add(ITEM_LOADED_PRIVATE);
    }

    void preloadItems(Model model) {
        List<Renderable> preloadedItems = model.getPreloadedItems();

        if (preloadedItems != null && !preloadedItems.isEmpty()) {
            // Each id is added to the pending list before its renderer is started.
            for (Renderable component : preloadedItems) {
                pendingPreloadIds.add(component.getId());
                BBRenderer r = new BBRenderer(context);
                r.start(component, null);
            }
        }

        // Reached when the model has no preload items and nothing is left from an earlier call.
        // Listeners then get global-loaded immediately, and no observer is registered.
        if (pendingPreloadIds.isEmpty()) {
            LocalBroadcastManager.getInstance(context).
                    sendBroadcast(new Intent("global.loaded"));
            BBLogger.info(TAG, "There is no items to preload");
            return;
        }

        // Each item-loaded event removes its id; an id that is not pending leaves the list
        // unchanged. When the list becomes empty, global-loaded is sent and the observer
        // unregisters itself, so it completes at most once.
        observerRegistry.registerObserver(ITEM_LOADED_PUBLIC,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        Bundle extras = intent.getExtras();
                        String id = extras.getString("id");
                        pendingPreloadIds.remove(id);

                        if (pendingPreloadIds.isEmpty()) {
                            sendGlobalLoaded();
                            BBLogger.info(TAG, "The library has finished preloading items");
                            observerRegistry.unregisterObserver(this);
                        }
                    }
                });
    }

    Map<String, List<String>> registerOnDemandPreloads(Model model) {

        // For each published event, this looks up the item ids mapped to the event name and
        // preloads each one except the item named as the event's origin. Ids are resolved against
        // the shared singleton's current model when the event arrives, not against the model
        // passed in.
        onDemandReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                Bundle bundle = intent.getExtras();
                PubSubEvent event = (PubSubEvent) bundle.getSerializable("EVENT_BUS_PAYLOAD");
                String eventName = event.getEventName();
                String origin = event.getOrigin();
                List<String> itemIds = eventToItemIds.get(eventName);
                for (int i = 0; itemIds != null && i < itemIds.size(); i++) {
                    String id = itemIds.get(i);
                    if (!id.equals(origin)) {
                        BBRenderer renderer = new BBRenderer(PreloadManager.this.context);
                        Renderable itemToPreload = Backbase.getInstance().getCurrentModel().
                                getItemById(id);
                        renderer.preload(itemToPreload);

                    }

                }
            }
        };

        // Later putAll calls overwrite earlier ones, so if a layout, a page and a widget share a
        // key, only the widget is kept.
        Map<String, Renderable> components = new HashMap<>();
        components.putAll(model.getAllLayouts());
        components.putAll(model.getAllPages());
        components.putAll(model.getAllWidgets());

        Set<Map.Entry<String, Renderable>> entries = components.entrySet();

        for (Map.Entry<String, Renderable> entry : entries) {
            Renderable item = entry.getValue();
            String preloadEvents = item.getPreference("preloadOnDemand");
            if (preloadEvents != null) {
                List<String> eventList;
                // Spaces are stripped before splitting, so a preference of "login, logout" yields
                // the two events login and logout.
                preloadEvents = preloadEvents.replaceAll(" ", "");
                String[] events = preloadEvents.split(",");
                List<String> eventsToArrayList = new ArrayList<>(Arrays.asList(events));

                for (String s : eventsToArrayList) {
                    if (!excludedEvents.contains(s)) {
                        // An item id is listed once per event, even if its preference names the
                        // event twice.
                        if (!eventToItemIds.containsKey(s)) {
                            eventList = new ArrayList<>();
                            eventList.add(item.getId());
                        } else {
                            eventList = eventToItemIds.get(s);
                            if (!eventList.contains(item.getId()))
                                eventList.add(item.getId());
                        }
                        eventToItemIds.put(s, eventList);
                    }
                }
            }
        }

        // The same receiver is registered once per event name; it tells events apart by the name
        // in the payload.
        for (Map.Entry<String, List<String>> event : eventToItemIds.entrySet()) {
            String key = event.getKey();
            observerRegistry.registerObserver(key, onDemandReceiver);
        }

        // Returns the live map that the receiver reads, not a copy.
        return eventToItemIds;
    }
}
