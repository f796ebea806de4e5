/*
 * Defines integer error codes for authentication responses, grouped by area into numeric blocks:
 * 1000s for FIDO, 2000s for device keys, 3000s for authenticators, 4000s for challenge resolution,
 * 5000s for OTP, 7000s for passcodes, 8000s for required actions, 9000s for input required, 10000s
 * for general errors, 20000s for out-of-band and ACR values, and 21000s for access tokens and SSO.
 * Every value is distinct, so a code alone identifies its constant. Declaration order inside a
 * block does not follow numeric order, so a new code should be checked against the whole block
 * before use.
 */
package com.galdalor.android.identity.common;

/**
 * Response error codes for Backbase authentication responses.
 */
public final class BBIdentityErrorCodes {

    /**
     * Private constructor so the class serves only as a constant holder.
     */
    private BBIdentityErrorCodes() {}

    /**
     * Device key errors.
     */
    public static final int DEVICE_KEY_REGISTRATION_ERROR = 2000;
    /**
     * Pairs with the registration code above: 2000 for registration, 2001 for verification.
     */
    public static final int DEVICE_KEY_VERIFICATION_ERROR = 2001;

    /**
     *  FIDO errors.
     */
    public static final int FIDO_CANNOT_SATISFY_POLICIES_ERROR = 1001;
    /**
     * Lowest FIDO value, 1000, even though it is declared after 1001.
     */
    public static final int FIDO_TRUSTED_FACETS_ERROR = 1000;
    public static final int FIDO_AUTHENTICATION_ERROR = 1002;
    public static final int FIDO_REGISTRATION_ERROR = 1003;
    public static final int FIDO_UNABLE_TO_DECODE_TRANSACTION_TEXT = 1004;

    /**
     * Errors when trying to resolve identity challenges.
     */
    public static final int CHALLENGE_HANDLER_NOT_FOUND = 4000;
    /**
     * Rotation and adoption codes come in pairs, an invalid-response code followed by an
     * unable-to-resolve code: 4001/4002 for key rotation and 4003/4004 for key adoption.
     */
    public static final int KEY_ROTATION_CHALLENGE_INVALID_RESPONSE = 4001;
    public static final int KEY_ROTATION_CHALLENGE_UNABLE_TO_RESOLVE = 4002;
    public static final int KEY_ADOPTION_CHALLENGE_INVALID_RESPONSE = 4003;
    public static final int KEY_ADOPTION_CHALLENGE_UNABLE_TO_RESOLVE = 4004;
    public static final int KEY_ROTATION_FIDO_CHALLENGE_INVALID_RESPONSE = 4005;
    /**
     * Device-user codes follow the same pairing, 4006 then 4007, as do FIDO initialization codes,
     * 4008 then 4009.
     */
    public static final int DEVICE_USER_CHALLENGE_INVALID_RESPONSE = 4006;
    public static final int DEVICE_USER_CHALLENGE_UNABLE_TO_RESOLVE = 4007;
    public static final int FIDO_INITIALIZATION_CHALLENGE_INVALID_RESPONSE = 4008;
    public static final int FIDO_INITIALIZATION_CHALLENGE_UNABLE_TO_RESOLVE = 4009;
    public static final int FORGOTTEN_PASSCODE_INIT_CHALLENGE_INVALID_RESPONSE = 4010;
    public static final int FORGOTTEN_PASSCODE_CAPTURE_CHALLENGE_INVALID_RESPONSE = 4011;
    public static final int FORGOTTEN_PASSCODE_RE_ENTRY_ACK_CHALLENGE_INVALID_RESPONSE = 4012;
    /**
     * Highest value in the challenge block; a new challenge code would take the next free number
     * after 4013.
     */
    public static final int IDENTITY_ERROR_RESPONSE_RESOLVERS_NOT_FOUND = 4013;

    /**
     * OTP errors.
     */
    public static final int OTP_CHOICE_ERROR = 5000;
    public static final int OTP_VERIFICATION_ERROR = 5001;
    public static final int OTP_NOT_CORRECT_ERROR = 5002;
    public static final int OTP_METHOD_CHOICE_ERROR = 5003;

    /**
     * Error for biometric authenticator.
     */
    public static final int  BIOMETRIC_NOT_RECOGNISED = 6017;

    /**
     * Authenticator errors.
     */
    public static final int AUTHENTICATOR_ABORTED_BY_USER = 3005;
    /**
     * The authenticator block starts at 3000, INTERNAL_FAILURE, which is declared last.
     */
    public static final int AUTHENTICATOR_CANCELLED_BY_USER = 3001;
    public static final int AUTHENTICATOR_NOT_FOUND = 3003;
    public static final int AUTHENTICATOR_USAGE_DENIED_BY_USER = 3002;
    public static final int AUTHENTICATOR_INTERNAL_FAILURE = 3000;

    /**
     * Passcode errors.
     */
    public static final int FORGOTTEN_PASSCODE_MISMATCH_ERROR = 7002;
    public static final int FORGOTTEN_PASSCODE_NEW_PASSCODE_RULES_VIOLATED_ERROR = 7003;
    /**
     * Lowest passcode value, 7001, even though it is declared after 7002 and 7003.
     */
    public static final int PASSCODE_CHANGE_ERROR = 7001;

    /**
     * {@code INPUT_REQUIRED} related errors.
     */
    public static final int INPUT_REQUIRED_MALFORMED_CHALLENGE = 9000;
    public static final int INPUT_REQUIRED_COULD_NOT_SAVE_FIELDS = 9001;

    /**
     * {@code REQUIRED_ACTIONS} related errors.
     */
    public static final int REQUIRED_ACTIONS_MALFORMED_CHALLENGE = 8000;
    /**
     * Terms-and-conditions codes run 8001 to 8003, covering fetch, save and decline.
     */
    public static final int REQUIRED_ACTIONS_COULD_NOT_FETCH_TERMS_AND_CONDITIONS = 8001;
    public static final int REQUIRED_ACTIONS_COULD_NOT_SAVE_TERMS_AND_CONDITIONS = 8002;
    public static final int REQUIRED_ACTIONS_USER_DECLINED_TERMS_AND_CONDITIONS = 8003;
    public static final int REQUIRED_ACTIONS_COULD_NOT_SAVE_NEW_PASSWORD = 8004;

    /**
     * {@code OUT_OF_BAND_AUTHENTICATION} related errors.
     */
    public static final int OUT_OF_BAND_SECRET_MISSING = 20000;
    public static final int OUT_OF_BAND_AUTH_SECRET_ACTION_URL_MISSING = 20001;
    public static final int OUT_OF_BAND_AUTH_SESSION_ACTION_URL_MISSING = 20002;
    public static final int OUT_OF_BAND_AUTH_SESSION_MALFORMED_CHALLENGE = 20003;
    public static final int CONFIRMATION_ID_MISSING = 20004;
    /**
     * Skips to 20006 because 20005 belongs to ACR_VALUES_MISSING, which is declared separately
     * below.
     */
    public static final int SECRET_MISSING = 20006;

    /**
     * {@code ACR_VALUES} related errors.
     */
    public static final int ACR_VALUES_MISSING = 20005;

    /**
     * General errors.
     */
    public static final int UNKNOWN_ERROR = 10000;
    /**
     * General block: 10000 for unknown errors, 10001 for server responses the client did not
     * expect.
     */
    public static final int UNEXPECTED_SERVER_RESPONSE = 10001;

    /**
     * Access token related errors.
     */
    public static final int UNABLE_TO_REFRESH_ACCESS_TOKEN = 21000;
    /**
     * SSO_FAILED uses 21100, apart from the 21000 access-token codes.
     */
    public static final int EXPIRED_ACCESS_TOKEN = 21001;

    /**
     * SSO related errors.
     */
    public static final int SSO_FAILED = 21100;
}
