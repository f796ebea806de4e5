/*
 * Carries the fields of a FIDO authentication request, mapped by Gson under the names in the
 * @SerializedName annotations. It gives value equality and hashing over all five fields. asMap
 * turns four of the fields into a string map: op, lifetime, passcode challenge and status code.
 */
package com.galdalor.android.identity.reauth.challenge.dto;

import com.google.gson.annotations.SerializedName;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Class representing FIDO authentication request data when server send re-auth challenge
 */

public class BBFidoAuthenticationRequest {

    private static final String KEY_LIFETIME_MILLIS = "lifetimeMillis";
    private static final String KEY_OP = "op";
    private static final String KEY_PASSCODE_CHALLENGE = "passcodeChallenge";
    private static final String KEY_STATUS_CODE = "statusCode";

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("uafRequest")
    private String uafRequest;

    @SerializedName("op")
    private String op;

    @SerializedName("lifetimeMillis")
    private long lifetimeMillis;

    @SerializedName("passcodeChallenge")
    private String passcodeChallenge;

    /**
     * Stores the values exactly as given; nothing is checked or defaulted.
     */
    public BBFidoAuthenticationRequest(int statusCode, String uafRequest,
                                       String op, long lifetimeMillis, String passcodeChallenge) {
        this.statusCode = statusCode;
        this.uafRequest = uafRequest;
        this.op = op;
        this.lifetimeMillis = lifetimeMillis;
        this.passcodeChallenge = passcodeChallenge;
    }

    /**
     * Builds a new map on each call and leaves out uafRequest. Numbers become decimal strings:
     * lifetimeMillis 30000 and statusCode 1200 give "30000" and "1200". A null op or
     * passcodeChallenge is stored as a null value, which HashMap accepts.
     */
    public Map<String, String> asMap() {
        AbstractMap<String, String> map = new HashMap<>();
        map.put(KEY_OP, op);
        map.put(KEY_LIFETIME_MILLIS, Long.toString(lifetimeMillis));
        map.put(KEY_PASSCODE_CHALLENGE, passcodeChallenge);
        map.put(KEY_STATUS_CODE, Integer.toString(statusCode));
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check lets an instance of a subclass compare equal when all five fields
        // match.
        if (!(o instanceof BBFidoAuthenticationRequest)) return false;
        BBFidoAuthenticationRequest that = (BBFidoAuthenticationRequest) o;
        // The string fields are compared with Objects.equals, so a null uafRequest, op or
        // passcodeChallenge is equal only to another null value.
        return getStatusCode() == that.getStatusCode() &&
                getLifetimeMillis() == that.getLifetimeMillis() &&
                Objects.equals(getUafRequest(), that.getUafRequest()) &&
                Objects.equals(getOp(), that.getOp()) &&
                Objects.equals(getPasscodeChallenge(), that.getPasscodeChallenge());
    }

    public long getLifetimeMillis() {
        return lifetimeMillis;
    }

    public String getOp() {
        return op;
    }

    public String getPasscodeChallenge() {
        return passcodeChallenge;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUafRequest() {
        return uafRequest;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects have equal hashes.
        return Objects.hash(getStatusCode(), getUafRequest(), getOp(),
                getLifetimeMillis(), getPasscodeChallenge());
    }
}
