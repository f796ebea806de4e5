/*
 * Gson-mapped match rule used inside a Policy. The algorithm, scheme and user-verification fields
 * are read from JSON but have no getters; only the AAID list is exposed.
 */
package com.galdalor.android.identity.fido.flow.registration.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchCriteria {

    @SerializedName("aaid")
    @Expose
    private List<String> aaid ;
    @SerializedName("authenticationAlgorithms")
    @Expose
    private List<Integer> authenticationAlgorithms = null;
    @SerializedName("assertionSchemes")
    @Expose
    private List<String> assertionSchemes = null;
    @SerializedName("userVerification")
    @Expose
    private Long userVerification;

    /**
     * Null when the JSON has no aaid key.
     */
    public List<String> getAAID() {
        return aaid;
    }
}
