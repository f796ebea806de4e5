package com.galdalor.android.identity;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.navigation.FlowNavigationEvent;
import com.galdalor.android.navigation.NavigationEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.HashSet;
import java.util.Set;

/**
 * Use this class to programmatically show or dismiss an Identity {@link BBAuthenticator}.
 *
 * @see BBShowableAuthenticator and see its subclasses
 * @see BBDismissableAuthenticator and see its subclasses
 */
public class BBAuthenticatorPresenter {

    private static final String TAG = BBAuthenticatorPresenter.class.getSimpleName();

    /**
     * Action names sent both as the flow transition and inside the JSON payload; the is*Event
     * helpers match against these exact strings.
     */
    private static final String NAV_TRANSITION_DISMISS         = "authenticator.view.dismiss";
    private static final String NAV_TRANSITION_DISMISS_PAYLOAD = "{\"action\": \"" + NAV_TRANSITION_DISMISS + "\"}";
    private static final String NAV_TRANSITION_DISMISS_TARGET  = "N/A";
    private static final String NAV_TRANSITION_SHOW            = "authenticator.view.show";
    private static final String NAV_TRANSITION_SHOW_PAYLOAD    = "{\"action\": \"" + NAV_TRANSITION_SHOW+ "\"}";

    private static final String ACTION  = "action";

    /**
     * Tracks visibility by simple class name, so two classes sharing a simple name count as one;
     * this static set is not synchronized.
     */
    private static final Set<String> visibleAuthenticators = new HashSet<>();

    // private constructor
    private BBAuthenticatorPresenter() {
        // no-op
    }

    /**
     * Use this to programmatically show a type of Authenticator.
     *
     * @see BBShowableAuthenticator
     *
     * @param context Used to send a local broadcast of the request.
     * @param authenticator Authenticator to be shown.
     */
    public static void show(Context context, BBShowableAuthenticator authenticator) {
        String authenticatorName = authenticator.getClass().getSimpleName();
        // Show is skipped while the same name is marked visible, so repeated calls send only one
        // broadcast.
        if (visibleAuthenticators.contains(authenticatorName)) {
            BBLogger.warning(TAG, "Skipping request to show " + authenticatorName + " as it appears to already be showing");
            return;
        }
        Intent intent = new Intent("BB_NAVIGATION");
        intent.putExtra("ORIGIN_RESOURCE", authenticatorName);
        intent.putExtra("TARGET_RESOURCE", authenticatorName);
        intent.putExtra("PAYLOAD_DATA", NAV_TRANSITION_SHOW_PAYLOAD);
        intent.putExtra("NAV_FLOW_TRANSITION", NAV_TRANSITION_SHOW);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        // Marked visible right after sending, whether or not any receiver handled the broadcast.
        visibleAuthenticators.add(authenticatorName);
    }

    /**
     * Use this to programmatically dismiss an Authenticator.
     *
     * @see BBDismissableAuthenticator
     *
     * @param context Used to send a local broadcast of the request.
     * @param authenticator Authenticator to be dismissed.
     */
    public static void dismiss(Context context, BBDismissableAuthenticator authenticator) {
        String authenticatorName = authenticator.getClass().getSimpleName();
        // Dismiss is a no-op unless show marked this name visible first.
        if (!visibleAuthenticators.contains(authenticatorName)) {
            BBLogger.warning(TAG, "Skipping request to dismiss " + authenticatorName + " as it appears to not be showing");
            return;
        }
        Intent intent = new Intent("BB_NAVIGATION");
        intent.putExtra("ORIGIN_RESOURCE", authenticatorName);
        intent.putExtra("TARGET_RESOURCE", NAV_TRANSITION_DISMISS_TARGET);
        intent.putExtra("PAYLOAD_DATA", NAV_TRANSITION_DISMISS_PAYLOAD);
        intent.putExtra("NAV_FLOW_TRANSITION", NAV_TRANSITION_DISMISS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        visibleAuthenticators.remove(authenticatorName);
    }

    /**
     * Helper method to detect whether a NavigationEvent is used to show an Authenticator.
     *
     * @param navigationEvent The event to be checked.
     * @return True if the event triggers the show of an Authenticator.
     */
    public static boolean isAuthenticatorShowEvent(NavigationEvent navigationEvent) {
        if (navigationEvent instanceof FlowNavigationEvent) {
            return NAV_TRANSITION_SHOW.equals(((FlowNavigationEvent) navigationEvent).getRelationshipAsString());
        } else {
            try {
                // Non-flow events are matched by the "action" field of their JSON payload; a null
                // or empty payload yields null and so false.
                JsonObject payloadObject = new Gson().fromJson(navigationEvent.getPayload(), JsonObject.class);
                // getAsString can throw for a non-primitive action value; only JsonParseException
                // is caught here.
                return (payloadObject != null && payloadObject.get(ACTION) != null && NAV_TRANSITION_SHOW.equals(payloadObject.get(ACTION).getAsString()));
            } catch (JsonParseException e) {
                BBLogger.error(TAG, e, "Unable to parse navigation event payload");
                return false;
            }
        }
    }

    /**
     * Helper method to detect whether a NavigationEvent is used to dismiss an Authenticator.
     *
     * @param navigationEvent The event to be checked.
     * @return True if the event triggers the dismissal of an Authenticator.
     */
    public static boolean isAuthenticatorDismissEvent(NavigationEvent navigationEvent) {
        if (navigationEvent instanceof FlowNavigationEvent) {
            return NAV_TRANSITION_DISMISS.equals(((FlowNavigationEvent) navigationEvent).getRelationshipAsString());
        } else {
            try {
                JsonObject payloadObject = new Gson().fromJson(navigationEvent.getPayload(), JsonObject.class);
                return (payloadObject != null && payloadObject.get(ACTION) != null && NAV_TRANSITION_DISMISS.equals(payloadObject.get(ACTION).getAsString()));
            } catch (JsonParseException e) {
                BBLogger.error(TAG, e, "Unable to parse navigation event payload");
                return false;
            }
        }
    }

    /**
     * Helper method to check whether a BBShowableAuthenticator is currently showing or not.
     *
     * @see BBShowableAuthenticator
     * @see BBAuthenticatorPresenter#show(Context, BBShowableAuthenticator)
     *
     * @param authenticator Authenticator to be checked.
     * @return True if the provided Authenticator is currently showing.
     */
    public static boolean isAuthenticatorVisible(BBShowableAuthenticator authenticator) {
        return visibleAuthenticators.contains(authenticator.getClass().getSimpleName());
    }

}
