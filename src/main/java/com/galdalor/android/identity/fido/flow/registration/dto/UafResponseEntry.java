/*
 * Gson-mapped UAF response entry built in one step from a header, the authenticator assertions and
 * fcParams. It has no getters, and its fields map to the JSON keys header, assertions and
 * fcParams.
 */
package com.galdalor.android.identity.fido.flow.registration.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The UAF response entry.
 * <p>
 * This class carries the UAF response entry.
 * </p>
 */
public class UafResponseEntry {
    @SerializedName("header")
    @Expose
    private Header header;
    @SerializedName("assertions")
    @Expose
    private List<AuthenticatorSignAssertion> authenticatorSignAssertions = null;
    @SerializedName("fcParams")
    @Expose
    private String base64FcParams ;

    /**
     * fcParams is stored exactly as given, so it must already be base64-encoded; no encoding
     * happens here.
     */
    public UafResponseEntry(Header header, List<AuthenticatorSignAssertion> authenticatorSignAssertions, String base64FcParams) {
        this.header = header;
        this.authenticatorSignAssertions = authenticatorSignAssertions;
        this.base64FcParams = base64FcParams;
    }
}
