/*
 * Pairs a token string with its platform, which defaults to android.
 */
package com.dalbenia.smartapprove.nodex.models.authentication

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class TokenData(var token: String = "", var platform: String = "android")
