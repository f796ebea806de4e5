/*
 * Keeps a map of targeting selections and sends it to the server in two kinds of request.
 * executeTargeting sends the selections through a request built for the configured server version
 * and reports success or error to its callback. selectAlternative finds the container's fallback
 * child, collects each child's ruleSet into a select request and lets the server choose one child.
 * The response listener maps the selected id back to a child, or uses the fallback. The container
 * and fallback child are kept in fields that the select listener reads when its response arrives,
 * so each response is matched against the latest selectAlternative call.
 */
package com.galdalor.android.modules.inner;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.networking.ApiVersionRegistry;
import com.galdalor.android.core.networking.targeting.ExecuteRequestBase;
import com.galdalor.android.core.networking.targeting.SelectRequestBase;
import com.galdalor.android.core.networking.targeting.SelectTargetingBody;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.listeners.OnTargetingAlternativeSelected;
import com.galdalor.android.listeners.OnTargetingExecute;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TargetingManager {
    private static final String TAG = "r";

    /**
     * Keys are normalized by putSelection, but removeSelection uses its key as given, so it needs
     * the normalized form.
     */
    private final Map<String, String> selections = new HashMap<>();

    private Renderable targetingContainer;
    private Renderable fallbackChild;

    /**
     * Wraps each single value in a one-element list; for example, {segment=gold} becomes
     * {segment=[gold]}. An empty map yields a new empty map.
     */
    public Map<String, List<String>> getSelectionLists() {
        Map<String, List<String>> selectionLists = new HashMap<>();
        if (!selections.isEmpty()) {
            for (Map.Entry<String, String> entry : selections.entrySet()) {
                selectionLists.put(entry.getKey(), Collections.singletonList(entry.getValue()));
            }
            return selectionLists;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Returns the backing map itself, so changes made through it affect later execute requests.
     */
    public Map<String, String> getSelections() {
        return selections;
    }

    public void clearSelections() {
        selections.clear();
    }

    /**
     * Colons become hyphens, then spaces become underscores, so "user: type" is stored as
     * "user-_type". Returns the value previously held under that key, or null.
     */
    public String putSelection(String key, String value) {
        key = key.replace(":", "-");
        key = key.replace(" ", "_");
        return selections.put(key, value);
    }

    public String removeSelection(String key) {
        return selections.remove(key);
    }

    public void executeTargeting(OnTargetingExecute callback) {
        BBConfiguration configuration = BBConfigurationManager.getConfiguration();
        ExecuteRequestBase requestBase = ApiVersionRegistry.getTargetingResolver(configuration);
        // A null request base means the configured server version has no execute support. The
        // callback gets an INVALID_VERSION error and no request is made.
        if (requestBase == null) {
            String message = "Targeting execute is not supported on CXP version " +
                    configuration.getExperienceConfiguration().getVersion();
            callback.onError(new Response(message, ErrorCodes.INVALID_VERSION));
            return;
        }

        // Sends the plain selections map, not the list form, together with the cookie for the
        // server URL.
        NetworkConnector networkConnector = requestBase.createConnection(selections,
                Backbase.getInstance().getBBCookieStorageManager().getCookieForServerURL());

        // Start network request.
        ServerRequestWorker worker = new ServerRequestWorker(networkConnector, new ExecuteResponseListener(callback));
        worker.start();
    }

    public void selectAlternative(Renderable targetingContainer, Map<String, List<String>> selections,
                                  OnTargetingAlternativeSelected callback) {
        // Stored before any check, so even a call that fails below replaces the container the
        // select listener reads.
        this.targetingContainer = targetingContainer;

        // Find the fallback child.
        boolean fallbackFound = false;
        // The first child with a fallback preference becomes the fallback; when none has one, the
        // field keeps its earlier value.
        for (Renderable child : targetingContainer.getChildren()) {
            if (child.getPreference("fallback") != null) {
                fallbackChild = child;
                fallbackFound = true;
                break;
            }
        }

        if (!fallbackFound) {
            // Without a fallback child the renderable is not a targeting container.
            callback.onTargetingError(targetingContainer, new Response(
                    "Renderable is not a targeting container", ErrorCodes.GENERAL_TARGETING_ERROR));
            return;
        }

        BBConfiguration configuration = BBConfigurationManager.getConfiguration();
        SelectRequestBase requestBase = ApiVersionRegistry.getTargetingHandler(configuration);

        String experienceId = configuration.getExperienceConfiguration().getExperience();
        SelectTargetingBody targeting = new SelectTargetingBody();
        targeting.setExperienceName(experienceId);
        targeting.setEntries(selections);

        // Only children with a ruleSet preference are offered as alternatives; the fallback child
        // is included only if it has one too.
        for (Renderable alternative : targetingContainer.getChildren()) {
            if (alternative.getPreferences().containsKey("ruleSet")) {
                targeting.addAlternativeRule(alternative.getId(), alternative.getPreference("ruleSet"));
            }
        }

        // A missing handler and a null connection lead to the same unsupported-version error
        // below.
        NetworkConnector networkConnector = requestBase != null ? requestBase.createConnection(targeting,
                Backbase.getInstance().getBBCookieStorageManager().getCookieForServerURL()) : null;

        // Return an error if no targeting connection is available.
        if (networkConnector == null) {
            String message = "Targeting select alternative is not supported on CXP version " +
                    configuration.getExperienceConfiguration().getVersion();
            callback.onTargetingError(targetingContainer, new Response(message, ErrorCodes.GENERAL_TARGETING_ERROR));
            return;
        }

        ServerRequestWorker worker = new ServerRequestWorker(networkConnector, new SelectResponseListener(callback));
        worker.start();
    }

    class ExecuteResponseListener implements RequestListener {
        private OnTargetingExecute callback;

        ExecuteResponseListener(OnTargetingExecute callback) {
            this.callback = callback;
        }

        @Override
        public void onRequestDone(Object object) {
            // An error is passed on as a new Response built from the received one; any other
            // response counts as success.
            Response response = (Response) object;

            if (response.isErrorResponse()) {
                callback.onError(new Response(response));
            } else {
                callback.onSuccess();
            }
        }
    }

    class SelectResponseListener implements RequestListener {
        private OnTargetingAlternativeSelected callback;

        SelectResponseListener(OnTargetingAlternativeSelected callback) {
            this.callback = callback;
        }

        /**
         * Compares the selected id with each child id; an id matching no child yields the fallback
         * child rather than an error.
         */
        private Renderable findSelectedChild(JsonElement selectedElement) {
            for (Renderable child : targetingContainer.getChildren()) {
                if (child.getId().equals(selectedElement.getAsString())) {
                    return child;
                }
            }

            return fallbackChild;
        }

        @Override
        public void onRequestDone(Object object) {
            Response response = (Response) object;

            if (response.isErrorResponse()) {
                // A server error reports the fallback child, with the server's message under a
                // general targeting error code.
                callback.onTargetingError(fallbackChild, new Response(response.getErrorMessage(),
                        ErrorCodes.GENERAL_TARGETING_ERROR));
                return;
            }

            try {
                JsonParser parser = new JsonParser();
                // requireNonNull turns a missing body into a NullPointerException, and
                // getAsJsonObject throws IllegalStateException for a non-object body; both are
                // caught below, along with malformed JSON. A missing "selected" key makes get
                // return null, so the isJsonNull call also ends in the catch.
                JsonObject targetingResponseBody = parser.parse(Objects.requireNonNull(response.getStringResponse())).getAsJsonObject();
                JsonElement selectedElement = targetingResponseBody.get("selected");
                if (!selectedElement.isJsonNull()) {
                    callback.onTargetingSelected(findSelectedChild(selectedElement));
                } else {
                    // No alternative was selected. Use fallback child.
                    callback.onTargetingSelected(fallbackChild);
                }
            } catch (JsonSyntaxException | NullPointerException | IllegalStateException e) {
                // The response body is missing or has an unknown json structure.
                callback.onTargetingError(fallbackChild, new Response(e.getMessage(), ErrorCodes.GENERAL_TARGETING_ERROR));
                BBLogger.error(TAG, e);
            }
        }
    }
}
