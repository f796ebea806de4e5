/*
 * One challenge entry: its type string and an optional data payload carrying the username.
 */
package com.dalbenia.smartapprove.nodex.models.authentication

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelUserNameRetrieveChallenges(var challengeType: String? = null, var data : ModelUserNameRetrieveChallengesData?= null)
