/*
 * Models one entry of the server's challenges array, which Gson fills from the challengeType,
 * actionUrl, fidoAuthenticationRequest and username keys. The UAF handler reads the username and
 * the nested FIDO request from it and passes the whole object on to the confirmation flow.
 * Equality and hashing both cover all four fields, so challenges with equal values behave as the
 * same key in hash-based collections.
 */
package com.galdalor.android.identity.fido.challenge.authentication.dto;

import com.galdalor.android.identity.reauth.challenge.dto.BBFidoAuthenticationRequest;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * FIDO UAF authentication challenge.
 */
public class BBUafAuthChallenge {

    @SerializedName("challengeType")
    private String challengeType;
    @SerializedName("actionUrl")
    private String actionUrl;
    @SerializedName("fidoAuthenticationRequest")
    private BBFidoAuthenticationRequest fidoAuthenticationRequest;
    @SerializedName("username")
    private String username;

    public BBUafAuthChallenge(String challengeType,
                              String actionUrl,
                              BBFidoAuthenticationRequest fidoAuthenticationRequest,
                              String username) {
        this.challengeType = challengeType;
        this.actionUrl = actionUrl;
        this.fidoAuthenticationRequest = fidoAuthenticationRequest;
        this.username = username;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test lets a subclass instance compare equal to a base instance that has
        // the same four values.
        if (!(o instanceof BBUafAuthChallenge)) {
            return false;
        }
        BBUafAuthChallenge that = (BBUafAuthChallenge) o;
        // A challenge parsed without one of these keys compares its null field with
        // Objects.equals.
        return Objects.equals(getChallengeType(), that.getChallengeType()) && Objects.equals(getActionUrl(), that.getActionUrl()) && Objects.equals(getFidoAuthenticationRequest(), that.getFidoAuthenticationRequest()) && Objects.equals(getUsername(), that.getUsername());
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getChallengeType() {
        return challengeType;
    }

    public BBFidoAuthenticationRequest getFidoAuthenticationRequest() {
        return fidoAuthenticationRequest;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int hashCode() {
        // Hashes the same four getters that equals compares, which keeps the two consistent. A
        // field added to one must also be added to the other.
        return Objects.hash(getChallengeType(), getActionUrl(), getFidoAuthenticationRequest(), getUsername());
    }
}
