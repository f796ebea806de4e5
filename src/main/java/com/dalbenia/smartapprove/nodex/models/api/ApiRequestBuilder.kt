/*
 * Carries one API call's endpoint, an ApiRequestType-limited request type, an optional method,
 * headers, JSON body, query parameters and CSRF flag; both maps start empty and are mutable, and
 * body and flag can be reassigned.
 */
package com.dalbenia.smartapprove.nodex.models.api

import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods

@DoNotObfuscate
class ApiRequestBuilder(val endPoint: String,
                             @ApiRequestType val requestType: Int,
                             val methodType: RequestMethods? =  null,
                             val headerParam: HashMap<String, String> = HashMap(),
                             var bodyJson: String? = null,
                             val queryParam: HashMap<String, String> = HashMap(),
                             var hasCSRF: Boolean? = false
)
