package com.galdalor.android.identity.reauth.appauth;

/**
 * The OIDC prompt of an authorization request; sent as its lower-case name.
 */
public enum PromptType {
    /**
     * Sent lower-cased, so LOGIN goes out as "login".
     */
    LOGIN,
    DECLINE
}
