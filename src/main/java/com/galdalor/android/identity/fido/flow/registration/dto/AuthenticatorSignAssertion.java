/*
 * Gson-mapped assertion that pairs an assertion string with the name of its scheme. The
 * constructor takes the assertion first and the scheme second, the reverse of the field order.
 */
package com.galdalor.android.identity.fido.flow.registration.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticatorSignAssertion {

    @SerializedName("assertionScheme")
    @Expose
    private String assertionScheme;
    @SerializedName("assertion")
    @Expose
    private String assertion;

    /**
     * A scheme value that callers can pass as assertionScheme; this class does not check which
     * scheme it holds.
     */
    public static final String UAFV1TLV = "UAFV1TLV";

    public AuthenticatorSignAssertion(String assertion, String assertionScheme) {
        this.assertion = assertion;
        this.assertionScheme = assertionScheme;
    }

    public String getAssertion() {
        return assertion;
    }

    public String getAssertionScheme() {
        return assertionScheme;
    }
}
