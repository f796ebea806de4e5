/*
 * Helpers for reading and editing the JSON bodies of out-of-band confirmation responses, plus a
 * lookup of the current device id. unwrapCause walks down the cause chain to the deepest response
 * that has a non-blank string body, and the two JSON helpers parse that body with Gson. Parse
 * failures are logged and swallowed: isRejectedByUser then returns false, and
 * stripConfirmationStatus leaves the response as it was.
 */
package com.galdalor.android.identity.oobconfirmations;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

/**
 * Helpers for handling the responses of out-of-band confirmations.
 */
public final class OobConfirmationUtils {

    /**
     * Recurses while the cause has a non-blank string body. For example, A with cause B whose body
     * is "{...}" and B with cause C whose body is "  " returns B, and A with no cause returns A
     * itself.
     */
    private static Response unwrapCause(Response response) {
        if (
                response.getCause() != null
                        && response.getCause().getStringResponse() != null
                        && !response.getCause().getStringResponse().trim().isEmpty()
        ) {
            return unwrapCause(response.getCause());
        } else {
            return response;
        }
    }

    public static boolean isRejectedByUser(Response response) {
        try {
            // The body is decoded with the platform default charset; an empty body makes Gson
            // return null, and the next line then throws into the catch below.
            JsonObject json = new Gson().fromJson(
                    new String(unwrapCause(response).getByteResponse()),
                    JsonObject.class
            );
            if (json.get("confirmation_error_description") != null) {
                String type = json.get("confirmation_error_description").getAsString();
                // The match is exact and case-sensitive, so any other description, or none, gives
                // false.
                if (type != null && type.equals("rejected_by_user")) {
                    return true;
                }
            }
        } catch (Exception e) {
            BBLogger.error("a", e, "Cannot parse json from OOB transaction response");
        }

        return false;
    }

    /**
     * Reads the JSON from the unwrapped cause but writes the result onto the outer response. For
     * example, an outer body "error" whose cause body is {"confirmation_status":"x","a":1} becomes
     * {"a":1}.
     */
    static void stripConfirmationStatus(Response response) {
        try {
            JsonObject json = new Gson().fromJson(
                    new String(unwrapCause(response).getByteResponse()),
                    JsonObject.class
            );
            if (json.has("confirmation_status")) {
                json.remove("confirmation_status");
            }
            // The body is replaced even when no "confirmation_status" key was present, so the
            // outer body always takes on the cause's JSON after a successful parse.
            response.setByteResponse(json.toString().getBytes());
        } catch (Exception e) {
            BBLogger.error("a", e, "Cannot parse json from OOB transaction response");
        }
    }

    /**
     * Returns the device id of the registered identity auth client, or null when it has no device authenticator.
     */
    static String currentDeviceId() {
        Backbase instance = Backbase.getInstance();
        // Throws NullPointerException when no instance has been created, instead of returning
        // null.
        Objects.requireNonNull(instance);
        // Any other auth client type is a hard error here, while a missing device authenticator
        // only gives null.
        if (!(instance.getAuthClient() instanceof BBIdentityAuthClient)) {
            throw new IllegalStateException("The registered auth client must be BBIdentityAuthClient");
        }
        BBIdentityAuthClient identityClient =
                (BBIdentityAuthClient) instance.getAuthClient();
        return identityClient.getDeviceAuthenticator() != null
                ? identityClient.getDeviceAuthenticator().getDeviceId()
                : null;
    }
}
