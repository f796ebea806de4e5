/*
 * Tracks page-to-page flow navigation for a loaded model. For the current page, it indexes that
 * page's navigation transitions by event and by target. It also registers one
 * BehaviourMappingHandler on LocalBroadcastManager for each transition event. Two pub-sub
 * observers set up in the constructor drive it. A subscribe event carrying a page id loads that
 * page's mappings and updates a back stack of (from, to) pairs. An unsubscribe event whose id
 * matches the top pair's target restores the previous page's mappings and pops. lastTarget holds
 * the page most recently entered and becomes the "from" of the next pushed pair.
 */
package com.galdalor.android.modules.inner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdalor.android.core.pubsub.BBPubSub;
import com.galdalor.android.core.pubsub.PubSubEvent;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Model;
import com.galdalor.android.model.inner.flow.FlowPair;
import com.galdalor.android.model.inner.flow.Navigation;
import com.galdalor.android.model.inner.flow.Transition;
import com.galdalor.android.model.inner.flow.TransitionType;
import com.galdalor.android.model.inner.leanitems.LeanPage;
import com.galdalor.android.navigation.inner.BehaviourMappingHandler;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class FlowManager {

    public static final String EVENT_TO_SUBSCRIBE_MAPPERS   = "bb.flow.mappers.subscribe";
    public static final String EVENT_TO_UNSUBSCRIBE_MAPPERS = "bb.flow.mappers.unsubscribe";
    private static final String TAG                         = "d";

    LocalBroadcastManager broadcastManager;

    /**
     * A single receiver instance serves every transition event of the current page and is replaced
     * on each registerMappings call.
     */
    BehaviourMappingHandler mappingHandler;

    /**
     * Null until the first registerMappings call. After that, each call swaps in a fresh map, and
     * a later transition with the same event overwrites an earlier one.
     */
    private Map<String, Transition> transitionsByEvent;

    private Map<String, Transition> transitionsByTarget;

    /**
     * The top holds the most recent (from, to) transition.
     */
    private Deque<FlowPair> backStack = new ArrayDeque<>();

    private String lastTarget = null;

    public FlowManager(final BBModelModule module, Context context) {

        BBPubSub.registerObserver(context, EVENT_TO_SUBSCRIBE_MAPPERS, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The event payload is taken to be the id of the page being entered.
                String nextId = extractPayload(FlowManager.this, intent);
                if (nextId != null) {
                    FlowManager.this.registerMappings(module, nextId, context);
                    FlowManager.updateBackStack(FlowManager.this, nextId);
                }
            }

        });

        BBPubSub.registerObserver(context, EVENT_TO_UNSUBSCRIBE_MAPPERS, new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // With an empty stack there is nothing to undo.
                FlowPair topPair = backStack.peek();
                if (topPair == null) {
                    return;
                }

                String id = extractPayload(FlowManager.this, intent);
                // Only an id matching the top pair's target pops the stack; any other id is
                // ignored. When the top pair has no "from", as for the first page entered, it is
                // popped without reloading mappings or changing lastTarget.
                if (topPair.getTo().equals(id)) {
                    if (topPair.getFrom() != null) {
                        registerMappings(module, topPair.getFrom(), context);
                        lastTarget = topPair.getFrom();
                    }
                    backStack.pop();
                }
            }
        });
    }

    public Map<String, Transition> getTransitionsByTarget() {
        return transitionsByTarget;
    }

    public String getCurrentTarget() {
        // Returns the "from" of the top pair, meaning the page before the most recently entered
        // one, or null when the stack is empty.
        return backStack.isEmpty() ? null : backStack.peek().getFrom();
    }

    static String extractPayload(FlowManager flowManager, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            BBLogger.debug(TAG, "Bundle was null");
            return null;
        }

        // The payload is read as a PubSubEvent serialized under "EVENT_BUS_PAYLOAD". If it is
        // absent, the method returns null, and a subscribe event carrying it is then ignored.
        PubSubEvent pubSubEvent = (PubSubEvent) bundle.getSerializable("EVENT_BUS_PAYLOAD");
        if (pubSubEvent != null) {
            return pubSubEvent.getData();
        }

        return null;
    }

    public void registerMappings(final BBModelModule module, String pageId, Context context) {
        broadcastManager = LocalBroadcastManager.getInstance(context);
        // remove old broadcast receiver
        if (mappingHandler != null) {
            // Unregistering the previous handler stops the previous page's events from being
            // handled once the page changes.
            broadcastManager.unregisterReceiver(mappingHandler);
        }
        mappingHandler = new BehaviourMappingHandler(this);
        // Both maps are replaced before the null checks. If there is no model, page or navigation,
        // the maps are left empty rather than holding the old page's transitions, so hasTransition
        // and isBackEvent return false.
        transitionsByEvent = new HashMap<>();
        transitionsByTarget = new HashMap<>();
        Model model = module.getCurrentModel();
        if (model == null) {
            return;
        }

        // The cast assumes that flow pages in the model are LeanPage items.
        LeanPage page = (LeanPage) model.getItemById(pageId);
        if (page == null) {
            return;
        }

        Navigation navigation = page.getNavigation();
        if (navigation == null || navigation.getTransitions() == null) {
            return;
        }
        for (Transition transition : navigation.getTransitions()) {
            transitionsByTarget.put(transition.getTarget(), transition);
            String event = transition.getEvent();
            if (event != null) {
                transitionsByEvent.put(event, transition);

                /*
                 * Subscribe the mapping handler, a BroadcastReceiver responsible for the mapping
                 * behaviour, to the transition event.
                 */
                broadcastManager.registerReceiver(mappingHandler, new IntentFilter(event));
                BBLogger.info(TAG, "Registering flow mapping for: " + transition.getEvent());
            }
        }

    }

    public Map<String, Transition> getTransitionsByEvent() {
        return transitionsByEvent;
    }

    public boolean isBackEvent(PubSubEvent pubSubEvent) {

        if (transitionsByEvent == null) {
            return false;
        }

        Transition transition = transitionsByEvent.get(pubSubEvent.getEventName());
        // An event counts as a back event only when it maps to a transition whose type equals
        // BACK, ignoring case.
        return transition != null && TransitionType.BACK.toString().equalsIgnoreCase(transition.getType());

    }

    static void updateBackStack(FlowManager flowManager, String id) {

        // Entering the top pair's "from" is treated as going back and pops the stack. Entering its
        // "to" again leaves the stack unchanged. Anything else pushes a new pair. For example,
        // entering A then B gives [(null,A), (A,B)], and entering A again pops back to [(null,A)].
        if (!flowManager.backStack.isEmpty() && id.equals(flowManager.backStack.peek().getFrom())) {
            flowManager.backStack.pop();
        } else if (!flowManager.backStack.isEmpty() && id.equals(flowManager.backStack.peek().getTo())) {
            // do nothing
        } else {
            flowManager.backStack.push(new FlowPair(flowManager.lastTarget, id));
        }

        // lastTarget is updated in all three cases, so the next pushed pair starts from the page
        // just entered.
        flowManager.lastTarget = id;
    }

    public boolean hasTransition(String eventName) {
        // Returns false before the first registerMappings call, and for pages without transitions.
        return transitionsByEvent != null && transitionsByEvent.containsKey(eventName);
    }

}
