package com.galdalor.android.identity.reauth.challenge.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Class representing data related to re-auth event in server response
 */
public class BBReAuthChallenge {

    @SerializedName("challengeType")
    private String challengeType;

    @SerializedName("acrValues")
    private String acrValues;

    @SerializedName("scope")
    private String scope;

    /**
     * Gson can build instances without calling this constructor, so fields left out of the JSON
     * stay null.
     */
    public BBReAuthChallenge(String challengeType, String acrValues, String scope) {
        this.challengeType = challengeType;
        this.acrValues = acrValues;
        this.scope = scope;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BBReAuthChallenge)) return false;
        BBReAuthChallenge that = (BBReAuthChallenge) o;
        // A null field is equal only to another null value. The handler treats a null acrValues
        // as missing before any comparison.
        return Objects.equals(getChallengeType(), that.getChallengeType()) &&
                Objects.equals(getAcrValues(), that.getAcrValues()) &&
                Objects.equals(getScope(), that.getScope());
    }

    public String getAcrValues() {
        return acrValues;
    }

    public String getChallengeType() {
        return challengeType;
    }

    public String getScope() {
        return scope;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getChallengeType(), getAcrValues(), getScope());
    }
}
