/*
 * Pairs a result case with a required comment, and is Serializable so instances can go through
 * Java object serialization.
 */
package com.dalbenia.smartapprove.nodex.models.components.result

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.nodex.enums.components.result.ComponentResultCase
import java.io.Serializable

@DoNotObfuscate
data class ComponentResult(
    val componentResultCase: ComponentResultCase,
    val comment: String,
) : Serializable
