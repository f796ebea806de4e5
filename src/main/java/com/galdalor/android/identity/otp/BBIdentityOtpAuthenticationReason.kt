/*
 * Keeps OTP authentication reasons as a stack. Setting the property pushes a reason, and reading
 * it returns the most recent one, or NONE when the stack is empty. removeOtpAuthenticationReason
 * pops the latest reason.
 */
package com.galdalor.android.identity.otp

import com.galdalor.android.core.utils.DoNotObfuscate

import java.util.ArrayDeque

@DoNotObfuscate
object BBIdentityOtpAuthenticationReason {

    private val otpAuthenticationReasonStack = ArrayDeque<OtpAuthenticationReason>()

    var otpAuthenticationReason: OtpAuthenticationReason
        get() = otpAuthenticationReasonStack.peekFirst() ?: OtpAuthenticationReason.NONE
        set(value) {
            if (value == OtpAuthenticationReason.NONE) throw IllegalArgumentException("Should not be called with NONE")
            otpAuthenticationReasonStack.push(value)
        }

    fun removeOtpAuthenticationReason() {
        // The empty check turns removal on an empty stack into a no-op instead of an exception
        // from removeFirst.
        if (otpAuthenticationReasonStack.isNotEmpty())
            otpAuthenticationReasonStack.removeFirst()
    }
}
