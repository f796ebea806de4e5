package com.galdalor.android.identity.fido.challenge.authentication;

import android.net.Uri;
import android.text.TextUtils;

import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Helpers for mapping authentication redirect responses.
 */
public final class AuthenticationResponseUtils {

    /**
     * This method tries to map the redirect error to JSON error
     * mainly for the sake of consumers of the library, who will then handle the error in a common fashion.
     * A 302 response whose Location header carries an <b>error_description</b> query parameter is mapped:
     * <ul>
     *     <li>"rejected_by_user" is converted to status == "user-declined"</li>
     *     <li>any other description is converted to status == "system-declined"</li>
     * </ul>
     * Any other response is returned unchanged.
     *
     * @param originalResponse mandatory response.
     * @param responseCode     mandatory HTTP Response Status Code, used to map errors
     * @return JSON Response.
     */
    public static Response mapRedirectError(Response originalResponse, int responseCode) {
        // Original response
        if (originalResponse.getResponseCode() != 302) {
            return originalResponse;
        }
        // Only the first Location value is used, and a missing or empty header leaves the 302
        // unchanged.
        String location = getLocationHeader(originalResponse);
        if (location == null) {
            return originalResponse;
        }
        // A Location without an error_description query parameter is a normal redirect, so it is
        // passed through as is.
        String errorString = Uri.parse(location).getQueryParameter("error_description");
        if (errorString == null) {
            return originalResponse;
        }
        // Mapped response
        Response mappedResponse = new Response();
        // The caller's code replaces the 302, so consumers see an error status rather than a
        // redirect.
        mappedResponse.setResponseCode(responseCode);
        String status = errorString.equals("rejected_by_user")
                ? "user-declined" : "system-declined";
        OauthErrorResponse errorResponse = new OauthErrorResponse(status, errorString);
        // The body is the JSON form of OauthErrorResponse, with the keys confirmation_status and
        // confirmation_error_description, encoded with the platform default charset.
        mappedResponse.setByteResponse(new Gson().toJson(errorResponse).getBytes());
        return mappedResponse;
    }

    /**
     * Returns null when there are no headers or when the first Location value is missing or empty;
     * otherwise returns that first value.
     */
    public static String getLocationHeader(Response originalResponse) {
        Map<String, List<String>> headers = originalResponse.getHeaders();
        if (headers == null) {
            return null;
        }
        List<String> locationHeader = headers.get("Location");
        if (locationHeader == null || locationHeader.isEmpty() || TextUtils.isEmpty(locationHeader.get(0))) {
            return null;
        }
        return locationHeader.get(0);
    }

    /**
     * Gson writes the public fields under the keys that consumers read (confirmation_status,
     * confirmation_error_description).
     */
    public static class OauthErrorResponse {
        @SerializedName("confirmation_status")
        public String confirmationStatus;
        @SerializedName("confirmation_error_description")
        public String confirmationErrorDescription;

        OauthErrorResponse(String confirmationStatus, String confirmationErrorDescription) {
            this.confirmationStatus = confirmationStatus;
            this.confirmationErrorDescription = confirmationErrorDescription;
        }

        /**
         * The public no-arg constructor lets Gson create instances when reading this JSON back.
         */
        public OauthErrorResponse() {
        }

    }

}
