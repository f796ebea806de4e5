/*
 * Extends the library OtpChoice with a mutable isSelected flag, false by default, to keep
 * selection state.
 */
package com.dalbenia.smartapprove.nodex.models.authentication

import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice

@DoNotObfuscate
data class MyOtpChoice(var isSelected : Boolean = false) : OtpChoice() {
}
