/*
 * Parses and flattens HTTP header values for the auth clients. Header value lists are joined with
 * ";", and a www-authenticate challenge is found by its scheme text. Challenge types are split out
 * of an auth header, and named headers are copied into a token map.
 */
package com.galdalor.android.clients.auth;

import com.galdalor.android.utils.net.response.Response;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AuthHeadersUtils {

    private static final String HEADER_SEPARATOR = ";";

    private AuthHeadersUtils() {
    }

    public static String flatHeaderList(List<String> headers) {
        StringBuilder headerList = new StringBuilder();
        for (String header : headers) {
            headerList.append(header).append(HEADER_SEPARATOR);
        }
        // Drops the trailing ";", so for example [a, b] gives "a;b". An empty list makes this
        // deleteCharAt(-1), which throws StringIndexOutOfBoundsException, so callers must pass at
        // least one value.
        headerList.deleteCharAt(headerList.length() - 1);
        return headerList.toString();
    }

    public static String getAuthHeader(String type, Response response) {
        if (null == response.getHeaders()) {
            return null;
        }
        for (Map.Entry<String, List<String>> header : response.getHeaders().entrySet()) {
            if (header != null && header.getKey() != null && header.getKey().equalsIgnoreCase("www-authenticate")) {
                for (String value : header.getValue()) {
                    // This is a substring match, so any value containing type counts, and on a
                    // match every value of that header is returned joined.
                    if (value.contains(type)) {
                        return flatHeaderList(header.getValue());
                    }
                }
                // only the first www-authenticate entry is inspected
                return null;
            }
        }
        return null;
    }

    public static List<String> getChallengeTypesFromAuthHeader(String authHeader) {
        String CHALLENGE_TYPES_TEXT = "challenge_types=";
        if (!authHeader.contains(CHALLENGE_TYPES_TEXT)) {
            throw new IllegalArgumentException("Auth header does not contain challenge_types");
        }
        int index = authHeader.indexOf(CHALLENGE_TYPES_TEXT);
        // Everything after the marker is kept. For example, "x challenge_types=otp, sms" gives
        // "otp, sms", then "otp,sms" after whitespace removal, then [otp, sms]. The list from
        // Arrays.asList is fixed-size.
        String challengeTypes = authHeader.substring(index + CHALLENGE_TYPES_TEXT.length(), authHeader.length());
        List<String> types = Arrays.asList(challengeTypes.replaceAll("\\s+", "").split(","));
        return types;
    }

    public static void retrieveAuthTokens(Map<String, List<String>> headers, Map<String, String> authTokens, String... tokenList) {
        if (tokenList != null && tokenList.length > 0) {
            for (String token : tokenList) {
                // Names absent from headers are skipped, and a null or empty tokenList leaves
                // authTokens unchanged.
                if (headers.containsKey(token)) {
                    authTokens.put(token, flatHeaderList(headers.get(token)));
                }
            }
        }
    }
}
