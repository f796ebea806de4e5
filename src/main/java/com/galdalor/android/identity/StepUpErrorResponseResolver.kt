/*
 * Recognises responses whose WWW-Authenticate header asks for step-up authentication and starts a
 * BBIdentityStepUpManager flow for them. canHandleResponse gates the resolver by requiring an
 * insufficient_scope error together with scope and acr_values. handleResponse then parses the
 * header's key="value" pairs and builds StepUpManagerData from the original request with the scope
 * and ACR values. The outcome is handed to a StepUpResponseListener, which reports back through
 * the supplied ErrorResponseListener.
 */
package com.galdalor.android.identity

import android.content.Context
import com.galdalor.android.core.networking.error.ErrorResponseListener
import com.galdalor.android.core.networking.error.ErrorResponseResolver
import com.galdalor.android.identity.stepup.BBIdentityStepUpManager
import com.galdalor.android.utils.net.request.Request
import com.galdalor.android.utils.net.response.Response
import java.util.HashMap
import java.util.Locale

class StepUpErrorResponseResolver(private val context: Context) : ErrorResponseResolver {

    /**
     * Header names are compared in lowercase, so any casing matches. The first match is returned,
     * and null is returned when there are no headers.
     */
    private fun Response.findWwwAuthenticateHeader(): Pair<String?, List<String>?>? {
        return headers?.toList()?.find {
            it.first?.lowercase(Locale.ENGLISH) == "www-authenticate"
        }
    }

    private fun Response.isStepUpRequired(): Boolean {
        val header = findWwwAuthenticateHeader()
        // A missing header turns into the string "null" here, so every contains check below fails
        // and the result is false.
        val headerString = header?.second.toString().lowercase(Locale.ENGLISH)

        return headerString.run {
            contains("acr_values") && contains("scope") && contains("error=\"insufficient_scope\"")
        }
    }

    override fun canHandleResponse(response: Response, request: Request): Boolean {
        return response.isStepUpRequired()
    }

    override fun handleResponse(
        response: Response,
        request: Request,
        errorResponseListener: ErrorResponseListener
    ) {
        val rawHeader = response.findWwwAuthenticateHeader()

        // Collects the key="value" parameters of the WWW-Authenticate header
        val regex = "([\\w]*?)=\"(.*?)\"".toRegex()
        // The regex scans the Pair's text, (name, [values]). For a value of Bearer
        // error="insufficient_scope", scope="openid", acr_values="2", it yields three matches.
        val matchStrings = regex.findAll(rawHeader.toString()).map(MatchValueMapper).toList()

        val result = HashMap<String, String>()

        for (match in matchStrings) {
            // The key ends at the first '=', and the value keeps any later '=' once its quotes are
            // stripped. A repeated key keeps its last value, and keys are case-sensitive here,
            // unlike the lowercased check.
            val leftPart = match.substringBefore("=")
            val rightPart = match.substringAfter("=").removeSurrounding("\"")
            result.put(leftPart, rightPart)
        }

        // getValue throws NoSuchElementException when scope or acr_values did not appear as a
        // quoted key="value" pair.
        val realStepUpData = StepUpManagerData(
            originalRequest = request,
            scope = result.getValue("scope"),
            acrValues = result.getValue("acr_values"),
        )
        BBIdentityStepUpManager(
            context = context,
            data = realStepUpData,
        ).proceed(StepUpResponseListener(errorResponseListener))
    }
}
