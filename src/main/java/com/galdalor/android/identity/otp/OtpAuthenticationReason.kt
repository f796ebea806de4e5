package com.galdalor.android.identity.otp

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * NONE is what the OTP reason getter returns when no reason has been set.
 */
@DoNotObfuscate
enum class OtpAuthenticationReason {
    /** User is enrolling via OTP */
    REGISTRATION,

    /** User is doing forget passcode */
    FORGOT_PASSCODE,

    /** None of the above */
    NONE
}
