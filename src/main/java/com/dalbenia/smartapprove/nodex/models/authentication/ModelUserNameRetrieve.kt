/*
 * Response model holding an optional list of challenges for username retrieval.
 */
package com.dalbenia.smartapprove.nodex.models.authentication

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelUserNameRetrieve(var challenges : List<ModelUserNameRetrieveChallenges> ? = null)
