/*
 * Holds an error code and its description from an error response, both optional.
 */
package com.dalbenia.smartapprove.nodex.models.authentication

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
data class ModelResponseError(var error: String? = null,
                              var error_description : String? = null)
