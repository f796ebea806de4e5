/*
 * Receives a navigation broadcast whose extras name an origin item, a target resource and a
 * payload, builds a NavigationEvent from it and hands it to the NavigationEventHub. The extras
 * keys match those that BehaviourMappingHandler writes into its BB_NAVIGATION intent. With flow
 * enabled, the relationship comes from a FlowManager Transition and is kept as a plain string in a
 * FlowNavigationEvent; otherwise NavigationEventResolver derives a NavType from the sitemap. A
 * missing origin or target, or a flow navigation with no matching transition, is logged and
 * nothing is dispatched.
 */
package com.galdalor.android.navigation.inner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.model.Model;
import com.galdalor.android.model.inner.BBModel;
import com.galdalor.android.model.inner.flow.Transition;
import com.galdalor.android.modules.inner.BBModelModule;
import com.galdalor.android.modules.inner.FlowManager;
import com.galdalor.android.modules.inner.NavigationEventHub;
import com.galdalor.android.navigation.FlowNavigationEvent;
import com.galdalor.android.navigation.NavigationEvent;

import java.util.Map;

@Deprecated
public class NavigationFlowInformerHandler extends BroadcastReceiver {
    private static final String TAG = NavigationFlowInformerHandler.class.getSimpleName();
    private NavigationEventHub eventDispatcher;
    private NavigationEventResolver resolver;
    private BBModelModule modelModule;
    private FlowManager transitions;

    public NavigationFlowInformerHandler(NavigationEventHub eventDispatcher, NavigationEventResolver resolver, BBModelModule modelModule, FlowManager transitions) {
        this.eventDispatcher = eventDispatcher;
        this.resolver = resolver;
        this.modelModule = modelModule;
        this.transitions = transitions;
    }

    private boolean reportMissingResources() {
        BBLogger.error(TAG, "No target or origin resource provided to the navigation flow informer.");
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras == null) {
            reportMissingResources();
            return;
        }

        NavigationEvent event = null;
        // The payload is read here but attached only after the event is built, so it goes onto
        // whichever event type is chosen.
        String originResource = extras.getString("ORIGIN_RESOURCE");
        String targetResource = extras.getString("TARGET_RESOURCE");
        String payloadObject = extras.getString("PAYLOAD_DATA");

        if (targetResource == null || originResource == null) {
            reportMissingResources();
            return;
        }

        // strip the portal server prefix from the target
        targetResource =  StringUtils.stripPrefix(targetResource, "file:///portalserver");
        // Both branches cast this model to BBModel.
        Model model = modelModule.getCurrentModel();

        if(modelModule.isFlowEnabled()) {
            targetResource =  StringUtils.stripPrefix(targetResource, "file://");
            // An explicit transition type in the extras builds a one-off Transition and skips the
            // FlowManager maps.
            String transitionType = extras.getString("NAV_FLOW_TRANSITION");
            Transition transition;

            if(transitionType != null) {
                transition = new Transition();
                transition.setEvent(extras.getString("EVENT_NAME"));
                transition.setTarget(targetResource);
                transition.setType(transitionType);
            } else {
                String eventName = extras.getString("EVENT_NAME");
                // Lookup order is the transition registered for the stripped target, then the one
                // registered for the event name; a null map at either step means no transition.
                Map<String, Transition> transitionsByTarget = transitions.getTransitionsByTarget();
                if(transitionsByTarget != null) {
                    transition = transitionsByTarget.get(targetResource);
                    if(transition == null) {
                        Map<String, Transition> transitionsByEvent = transitions.getTransitionsByEvent();
                        transition = transitionsByEvent != null ? transitionsByEvent.get(eventName) : null;
                    }
                } else {
                    transition = null;
                }
            }

            if(transition != null) {
                String targetPageId = ((BBModel) model).getPageIdFromHref(targetResource);
                // The target page id falls back to the stripped target resource when the href maps
                // to no page. The relationship is the transition type string, so listeners must
                // use getRelationshipAsString, because getRelationship throws for this event type.
                event = new FlowNavigationEvent(targetPageId != null ? targetPageId : targetResource,
                        ((BBModel) model).getPageIdFromItemId(originResource),transition.getType());
            } else {
                reportMissingResources();
                return;
            }

        } else {
            event = resolver.resolve(originResource, targetResource, (BBModel) model);
        }

        event.setPayload(payloadObject);

        BBLogger.info(TAG, event.getRelationshipAsString() + " navigation event, src: " + event.getOriginPageId() + " dest: " + event.getTargetPageId());

        eventDispatcher.dispatchEvent(event);
    }
}
