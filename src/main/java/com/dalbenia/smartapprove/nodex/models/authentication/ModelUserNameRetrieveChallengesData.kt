/*
 * Challenge payload holding the optional username as a string.
 */
package com.dalbenia.smartapprove.nodex.models.authentication

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelUserNameRetrieveChallengesData(var username: String? = null)
