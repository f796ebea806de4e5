/*
 * Wraps one OTP authentication reason in an immutable data class so it can be passed as context.
 */
package com.galdalor.android.identity.otp.challenge.authentication.dto

import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.otp.OtpAuthenticationReason

@DoNotObfuscate
data class BBIdentityOtpContext(
    val otpAuthenticationReason: OtpAuthenticationReason
)
