/*
 * Builds a mapping from event names to page hrefs, stores it, and registers a
 * BehaviourMappingHandler for those names on the local broadcast manager. registerMappings reads
 * each page's "navigation" preference, a comma-separated list of event names, and maps every name
 * to that page's sitemap href. getMappedTarget later reads the mapping back from the same shared
 * preferences file.
 */
package com.galdalor.android.navigation.inner;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdalor.android.configurations.inner.KeyValue;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Model;
import com.galdalor.android.model.Renderable;

import java.util.ArrayList;
import java.util.Map;

@Deprecated
public class NavigationMappingRegistrar {

	private static final String TAG = "b";
    public static final String PREFERENCES = "cxp.mobile.library.BEHAVIOUR_MAP";
    public static final String NAVIGATION = "navigation";
    private final SharedPreferences preferences;
    private final BehaviourMappingHandler mappingHandler;
    private Context context;
    SharedPreferences.Editor editor;

    private LocalBroadcastManager broadcastManager;

    public NavigationMappingRegistrar(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES, 0);
        // This handler has no FlowManager, so its lookups go through getMappedTarget on a
        // registrar it creates itself.
        this.mappingHandler = new BehaviourMappingHandler();
    }

    public void registerMappings(Model model) {
        broadcastManager = LocalBroadcastManager.getInstance(context);
        // Unregistering first drops the filters from an earlier call, so repeated calls do not
        // stack registrations of the same handler.
        broadcastManager.unregisterReceiver(mappingHandler);
        editor = preferences.edit();
        editor.clear();

        Map<String, Renderable> map = model.getAllPages();
        ArrayList<KeyValue> mappings = new ArrayList<KeyValue>();

        // EXTRACT THE MAPPINGS OUT OF THE MODEL
        for (Map.Entry<String, Renderable> entry : map.entrySet()) {
            Renderable item = map.get(entry.getKey());

            String behaviourString = item.getPreferences().get(NAVIGATION);

            if (behaviourString != null) {
                // Names are split on commas only, so any surrounding spaces stay part of the key.
                String[] behaviourArray = behaviourString.split("\\,");

                for (String behaviour : behaviourArray) {
                    KeyValue keyValue = new KeyValue();

                    keyValue.setKey(behaviour);
                    keyValue.setValue(model.getHrefFromItemIdInSitemap(item.getId()));
                    mappings.add(keyValue);
                }
            }
        }

        for (KeyValue behaviourMapping : mappings) {
            // When two pages list the same event name, the page iterated later wins.
            editor.putString(behaviourMapping.getKey(), behaviourMapping.getValue());
        }

        for (KeyValue behaviourMapping : mappings) {
            broadcastManager.registerReceiver(this.mappingHandler, new IntentFilter(
                    behaviourMapping.getKey()));
            BBLogger.info(TAG, "Registering navigation mapping for: " + behaviourMapping.getKey());
        }

        // commit writes synchronously, and the earlier clear is applied before the puts, so the
        // file holds only this call's mappings.
        editor.commit();
    }

    public String getMappedTarget(String eventName) {
        return preferences.getString(eventName, null);
    }
}
