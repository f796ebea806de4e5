/*
 * Gson-mapped policy whose accepted key holds a list of lists of MatchCriteria; it is null when
 * the key is absent.
 */
package com.galdalor.android.identity.fido.flow.registration.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Policy {


    @SerializedName("accepted")
    @Expose
    private List<List<MatchCriteria>> accepted = null;

    public List<List<MatchCriteria>> getAccepted() {
        return accepted;
    }
}
