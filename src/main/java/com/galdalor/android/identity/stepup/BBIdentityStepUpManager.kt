package com.galdalor.android.identity.stepup

import android.content.Context

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.AppAuthConfig
import com.galdalor.android.identity.IdentityErrors
import com.galdalor.android.identity.nameOf
import com.galdalor.android.identity.StepUpManagerData
import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.galdalor.android.identity.fido.BBIdentityAuthenticationReason
import com.galdalor.android.identity.reauth.appauth.BBAppAuthOAuthService
import com.galdalor.android.identity.reauth.appauth.PromptType
import com.galdalor.android.utils.net.response.Response

/**
 * The entry point of the BBIdentityStepUpManager, responsible for holding the context of its use.
 *
 * @param context An instance of the context for the current activity or its application life cycle.
 */
@DoNotObfuscate
class BBIdentityStepUpManager internal constructor(
  private val context: Context,
  internal val data: StepUpManagerData,
) {

  companion object {
    /**
     * Shared by every manager instance; the reason set here is global state.
     */
    internal val authReason by lazy { BBIdentityAuthenticationReason.getInstance() }
  }

  @DoNotObfuscate
  interface BBIdentityStepUpListener {

    /**
     * Callback for errors while attempting to authorize with a step−up flow.
     *
     * @param response cause of failure.
     */
    fun onStepUpError(response: Response)

    /**
     * Callback for successful step−up authorization.
     *
     * @param response the Response from the server.
     */
    fun onStepUpSuccess(response: Response)
  }

  /**
   * Set only on the success path of proceed, so callbacks must not fire before proceed has passed
   * the resolver check.
   */
  internal lateinit var listener: BBIdentityStepUpListener
  private val authClient: BBIdentityAuthClient? by lazy { Backbase.getInstance()?.authClient as? BBIdentityAuthClient }

  /**
   * Start step−up authentication flow.
   *
   * @param listener Listener to receive events during the step-up flow
   */
  internal fun proceed(listener: BBIdentityStepUpListener) {
    // This cast throws if the registered auth client is not a BBIdentityAuthClient, unlike the
    // safe cast in authClient.
    val hasErrorResponseResolvers = Backbase.requireInstance().authClient.let { authClient ->
      (authClient as BBIdentityAuthClient).identityErrorResponseResolversRegistered()
    }

    // Without the 401/403 resolvers the step-up cannot work, so the listener gets an error and no
    // reason or listener is set.
    if (!hasErrorResponseResolvers) {
      BBLogger.error(nameOf(this), "Internal 401 and 403 ErrorResponseResolvers are not registered")
      listener.onStepUpError(IdentityErrors.createResolversMissingResponse())
      return
    } else {
      this.listener = listener

      // Set the stepup manager Reason
      authReason.setAuthenticationReason(6)

      // Null when no client or device authenticator exists; the config then has no device id.
      val deviceId = authClient?.deviceAuthenticator?.deviceId

      val scope = data.scope
      val acrValues = data.acrValues
      // These checks throw to the caller rather than reporting through the listener, after the
      // reason has already been set.
      if (scope.isBlank()) throw IllegalStateException("Scope must not be blank")
      if (acrValues.isBlank()) throw IllegalStateException("ACR values must not be blank")

      val config = AppAuthConfig(
        promptType = PromptType.LOGIN,
        scope = scope,
        acrValues = acrValues,
        deviceId = deviceId,
        null,
        null,
        doNotModifyResponse = true
      )

      val oAuthService = BBAppAuthOAuthService(context, config, null)
      // The result callback replays the original request; it must be set before starting so no
      // result is missed.
      oAuthService.setResultCallback(StepUpOAuthCallback(this))
      oAuthService.startWithListener(AppAuthOAuthCallback())
    }
  }
}
