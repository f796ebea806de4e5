package com.galdalor.android.identity.fido.policy;

/**
 * {@code USER_VERIFY_PRESENCE (0x00000001)}
 * {@code USER_VERIFY_BIOMETRIC (0x00000002)}
 * {@code USER_VERIFY_PASSCODE (0x00000004)}
 * {@code USER_VERIFY_VOICEPRINT (0x00000008)}
 * {@code USER_VERIFY_FACEPRINT (0x00000010)}
 * {@code USER_VERIFY_LOCATION (0x00000020)}
 * {@code USER_VERIFY_EYEPRINT (0x00000040)}
 * {@code USER_VERIFY_PATTERN (0x00000080)}
 * {@code USER_VERIFY_HANDPRINT (0x00000100)}
 * {@code USER_VERIFY_NONE( 0x00000200)}
 * {@code USER_VERIFY_ALL (0x00000400)}
 */
public enum UserVerification {
    /**
     * Each value is a distinct single bit, so values can be combined into one mask with OR and
     * tested with AND.
     */
    USER_VERIFY_PRESENCE(0x00000001),
    USER_VERIFY_BIOMETRIC(0x00000002),
    USER_VERIFY_PASSCODE(0x00000004),
    USER_VERIFY_VOICEPRINT(0x00000008),
    USER_VERIFY_FACEPRINT(0x00000010),
    USER_VERIFY_LOCATION(0x00000020),
    USER_VERIFY_EYEPRINT(0x00000040),
    USER_VERIFY_PATTERN(0x00000080),
    USER_VERIFY_HANDPRINT(0x00000100),
    /**
     * NONE and ALL are bits of their own, not zero or the union of the other flags.
     */
    USER_VERIFY_NONE(0x00000200),
    USER_VERIFY_ALL(0x00000400);

    private long value;

    UserVerification(long val) {
        this.value = val;
    }

    /**
     * Returned as a long to hold the full bit mask, even though every value fits in an int.
     */
    public final long longValue() {
        return value;
    }
}
