/*
 * Handles the outcome of the step-up OAuth flow. On success it replays the manager's original
 * request with the new access token, and ReplayResponseListener reports that replay's result. On
 * failure it reports an error to the manager's listener, turning user-cancellation codes into one
 * user-aborted response.
 */
package com.galdalor.android.identity.stepup

import com.galdalor.android.core.errorhandling.ErrorCodes
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.identity.nameOf
import com.galdalor.android.identity.reauth.appauth.BBAppAuthOAuthService
import com.galdalor.android.utils.net.NetworkConnectorBuilder
import com.galdalor.android.utils.net.ServerRequestWorker
import com.galdalor.android.utils.net.response.Response
import com.galdalor.android.identity.common.BBIdentityErrorCodes

import net.openid.appauth.TokenResponse

import java.util.HashMap

internal class StepUpOAuthCallback(
  private val manager: BBIdentityStepUpManager,
) : BBAppAuthOAuthService.OAuthResultCallback {

  override fun onSuccess(tokenResponse: TokenResponse) {
    BBLogger.debug(nameOf(this), "Step Up token received")

    BBLogger.debug(
      nameOf(manager),
      "Replaying original request with the step up token - ${manager.data.originalRequest.uri}"
    )

    val request = NetworkConnectorBuilder(manager.data.originalRequest)
      .addHeaders(HashMap<String, String>().apply {
        val bearer = "Bearer ${tokenResponse.accessToken}"
        put("Authorization", bearer)
        // The same bearer value goes into both the Authorization and the X-External-Access-Token
        // headers.
        put("X-External-Access-Token", bearer)
      }).buildConnection()

    ServerRequestWorker<Any>(request, ReplayResponseListener(manager)).start()
  }

  override fun onFailure(response: Response) {
    // The root cause's code is used when there is one, so a wrapped failure is classified by its
    // underlying error.
    val errorCode = when (response.rootCause) {
      null -> response.responseCode
      else -> response.rootCause.responseCode
    }

    // These codes mean the user aborted the flow
    val finalResponse = when (errorCode) {
      // These four codes, including the FIDO policy failure, all become USER_ABORTED_OPERATION;
      // any other failure is forwarded unchanged.
      BBIdentityErrorCodes.AUTHENTICATOR_CANCELLED_BY_USER,
      BBIdentityErrorCodes.AUTHENTICATOR_USAGE_DENIED_BY_USER,
      BBIdentityErrorCodes.AUTHENTICATOR_ABORTED_BY_USER,
      BBIdentityErrorCodes.FIDO_CANNOT_SATISFY_POLICIES_ERROR,
      ->
        Response(
          ErrorCodes.USER_ABORTED_OPERATION.code,
          "User cancelled step-up"
        )

      else -> response
    }

    // listener is lateinit, so proceed must have assigned it before this callback runs.
    manager.listener.onStepUpError(finalResponse)
  }
}
