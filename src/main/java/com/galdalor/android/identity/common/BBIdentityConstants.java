/*
 * Holds shared string constants: the confirmation status key with its three status values, plus
 * keys for a confirmation error description and additional data.
 */
package com.galdalor.android.identity.common;

/**
 * BBIdentity SDK constant values.
 */
public final class BBIdentityConstants {

    /**
     * Private constructor so the class serves only as a constant holder.
     */
    private BBIdentityConstants() {}

    public static final String CONFIRMATION_STATUS = "confirmation_status";
    public static final String CONFIRMATION_STATUS_SYSTEM_DECLINED =  "system-declined";
    public static final String CONFIRMATION_STATUS_USER_DECLINED =  "user-declined";
    public static final String CONFIRMATION_STATUS_CONFIRMED =  "confirmed";
    public static final String CONFIRMATION_ERROR_DESCRIPTION =  "confirmation_error_description";
    public static final String CONFIRMATION_ADDITIONAL_DATA = "data";
}
