/*
 * Receives local broadcasts that carry a serialized pub-sub event and sends each one on as a
 * "BB_NAVIGATION" intent. That intent holds the origin, the payload, the event name and a target
 * resource. The target comes from the FlowManager when one was passed to the constructor. Without
 * one, it comes from the event-name-to-href mappings that NavigationMappingRegistrar stores in
 * shared preferences. Events with a null origin or the origin "bb.no.navigation.internal" are
 * logged and dropped.
 */
package com.galdalor.android.navigation.inner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdalor.android.core.pubsub.PubSubEvent;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.inner.flow.Transition;
import com.galdalor.android.modules.inner.FlowManager;

@Deprecated
public class BehaviourMappingHandler extends BroadcastReceiver {

    private static final String TAG = BehaviourMappingHandler.class.getSimpleName();
    private NavigationMappingRegistrar registrar;
    private FlowManager transitionSource;
    /**
     * The no-argument form leaves transitionSource null, so every lookup goes through the
     * registrar's stored mappings; NavigationMappingRegistrar creates its handler this way.
     */
    public BehaviourMappingHandler() {

    }

    /**
     * @param transitionSource is the source for the transitions
     */
    public BehaviourMappingHandler(FlowManager transitionSource) {
        this.transitionSource = transitionSource;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A new registrar is built on each broadcast because the Context is only available here;
        // it reads the same shared preferences file that registerMappings fills.
        registrar = new NavigationMappingRegistrar(context);

        if (intent.getExtras() == null) {
            BBLogger.error(TAG, "Not enough data to handle this behaviour mapping request.");
            return;
        }
        PubSubEvent event = (PubSubEvent) intent.getExtras().getSerializable("EVENT_BUS_PAYLOAD");

        if (event != null && event.getOrigin() != null && !event.getOrigin().equals("bb.no.navigation.internal")) {
            Intent mappingIntent = new Intent("BB_NAVIGATION");
            mappingIntent.putExtra("ORIGIN_RESOURCE", event.getOrigin());
            mappingIntent.putExtra("PAYLOAD_DATA", event.getData());
            mappingIntent.putExtra("EVENT_NAME", event.getEventName());

            String targetResource;
            if(this.transitionSource != null ) {
                // A back event takes the FlowManager's current target instead of a transition
                // lookup by event name.
                if(this.transitionSource.isBackEvent(event)) {
                    targetResource = this.transitionSource.getCurrentTarget();
                } else {
                    // The target is null when no transition is registered for the event name;
                    // throws NullPointerException when the transition map is null.
                    Transition transition = (Transition) this.transitionSource.getTransitionsByEvent().get(event.getEventName());
                    targetResource = transition != null ? transition.getTarget() : null;
                }
            } else {
                // Returns null when no page listed this event name in its navigation preference;
                // the null target is still put into the intent.
                targetResource = registrar.getMappedTarget(event.getEventName());
            }
            mappingIntent.putExtra("TARGET_RESOURCE", targetResource);
            LocalBroadcastManager.getInstance(context).sendBroadcast(mappingIntent);
        } else {
            BBLogger.debug(TAG, "Not enough data to handle this behaviour mapping request.");
        }
    }
}
