/*
 * Holds only the action URL that ForgotPasscodeAckStep appends to the configured base URL.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.common.steps.IdentityStep

data class ForgotPasscodeAckRequestDelegate(
    val actionUrl: String
) : IdentityStep.IdentityStepDelegate
