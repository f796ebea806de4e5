/*
 * Wraps an identity auth client and a key-value storage component behind AuthenticationUseCase.
 * Callback-based session checks, password logins and device logins are turned into suspend
 * functions with suspendCoroutine. Each error response is mapped to a Resource.Failure carrying an
 * integer code that the caller branches on. Password login reads or seeds the stored emailPassword
 * value, which it sends as loginId, and stores username and secret once the login succeeds. The
 * authenticator setup methods remove the OTP, passcode and biometric authenticators by class, add
 * new instances bound to specific views, then re-register the client with the shared instance from
 * getInstance().
 */
package com.dalbenia.smartapprove.authentication.usecase

import android.content.Context
import com.galdalor.android.Backbase
import com.galdalor.android.clients.auth.AuthClientListener
import com.galdalor.android.clients.auth.PasswordAuthListener
import com.galdalor.android.clients.auth.PasswordAuthListenerDefaults
import com.galdalor.android.clients.auth.oauth2.BBOAuth2AuthClient
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.identity.BBAuthenticator
import com.galdalor.android.identity.client.BBDeviceAuthClient
import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.galdalor.android.identity.fido.BBFidoAuthenticator
import com.galdalor.android.identity.fido.biometric.BBBiometricPromptAuthenticator
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticator
import com.galdalor.android.identity.otp.BBOtpAuthenticator
import com.galdalor.android.model.Renderable
import com.galdalor.android.modules.SessionState
import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.dalbenia.smartapprove.nodex.models.authentication.ModelResponseError
import com.dalbenia.smartapprove.nodex.models.authentication.ModelUserNameRetrieve
import com.dalbenia.smartapprove.nodex.models.core.Resource
import com.dalbenia.smartapprove.nodex.views.AuthorisePaymentPasscodeAuthenticatorView
import com.dalbenia.smartapprove.nodex.views.BiometricAuthenticatorView
import com.dalbenia.smartapprove.nodex.views.CustomAuthenticatorView
import com.dalbenia.smartapprove.nodex.views.MpinAuthenticatorView
import com.dalbenia.smartapprove.nodex.constants.ConstantsNetwork
import java.net.HttpURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The two authenticator constructor parameters are used only to query registration state. The
 * authenticators that authClient actually holds are rebuilt from new instances by
 * resetAuthenticators, removeOtherAuthenticators and resetBiometric.
 */
internal class AuthenticationUseCaseImpl(
    private val context: Context,
    override val authClient: BBIdentityAuthClient,
    private val biometricAuth: BBBiometricPromptAuthenticator<*>,
    private val passcodeAuth: BBPasscodeAuthenticator<*>,
    private val storageComponent: StorageComponent
) : AuthenticationUseCase {
    override fun isDeviceRegistered(): Boolean {
        // A device counts as registered only when the client has a device authenticator with a
        // non-null deviceId; a missing device authenticator also yields false.
        return authClient.deviceAuthenticator?.deviceId != null
    }

    override fun isPasscodeRegistered(username: String): Boolean {
        return passcodeAuth.isRegisteredForUsername(username)
    }

    override fun isBiometricRegistered(username: String): Boolean {
        return biometricAuth.isRegisteredForUsername(username)
    }

    override fun getAuthenticatorRenderable(targetId: String): Renderable {
        // The non-null assertion makes this throw NullPointerException when the client has no
        // renderable for targetId, instead of returning null.
        return authClient.getAuthenticatorRenderable(targetId)!!
    }

    override suspend fun isValidSession(): Boolean {
        // Suspends until the client reports a session state; only SessionState.VALID maps to true,
        // and any other state maps to false.
        return suspendCoroutine { continuation ->
            authClient.checkSessionValidity(object : AuthClientListener {
                override fun checkSessionState(sessionState: SessionState) {
                    BBLogger.debug("checkSessionValidity", "SessionValidity: $continuation")
                    continuation.resume(sessionState == SessionState.VALID)
                }
            })
        }
    }

    override suspend fun authenticateWithPassword(
        username: String,
        password: String
    ): Resource<Map<String, List<String>>> {
        return suspendCoroutine { continuation ->
            var retrEmail = getEmailPassword()?.takeIf { it.isNotEmpty() }
            if (retrEmail == null) {
                setEmailPassword(username)
                // Reads the value back from storage; the elvis fallback sends an empty loginId if
                // storage still returns null.
                retrEmail = getEmailPassword() ?: ""
            }
            val map = hashMapOf("loginId" to retrEmail)
            val authListener: PasswordAuthListener = object : PasswordAuthListener {
                override fun onAuthSuccess(params: Map<String, List<String>>?) {
                    BBLogger.debug("authenticateWithPassword", "onAuthSuccess: $params")
                    // Credentials are written to storage only after the server accepts them, and
                    // before the continuation resumes.
                    setUsername(username)
                    setSecret(password)

                    // Resumes with Success only when params is non-null.
                    params?.let {
                        continuation.resume(Resource.Success(params))
                    }
                }

                // Required-action responses go to the library's default handling.
                override fun onAuthRequiresAction(response: Response): Boolean =
                    PasswordAuthListenerDefaults.onAuthRequiresAction(this, response)

                override fun onAuthError(response: Response) {
                    BBLogger.warning("authenticateWithPassword", "Error: ${response.errorMessage} code: ${response.responseCode}")

                    // Set once the retrieve-username challenge yields a non-empty username; if it
                    // stays false, the challenge branch resumes with HTTP_CONFLICT.
                    var handled = false
                    if (response.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                         // Only the first WWW-Authenticate value is compared, and it must equal
                         // the challenge string exactly.
                         val wwwAuthenticate = response.headers?.get("WWW-Authenticate")?.get(0)
                        if (wwwAuthenticate == "Bearer challenge_types=username") {
                            if (!response.errorMessage.isNullOrEmpty() && response.errorMessage!!.contains("retrieve-username")) {
                                val gson = Gson()
                                // The JSON is everything after the first space of the error
                                // message; with no space, substringAfter returns the whole
                                // message.
                                val usernameRetrieve =
                                    gson.fromJson(
                                        response.errorMessage?.substringAfter(" "),
                                        ModelUserNameRetrieve::class.java
                                    )

                                // Only the first challenge is considered, and it must have
                                // challengeType retrieve-username and a non-empty data.username; a
                                // missing link anywhere in the chain yields null.
                                val username =
                                    usernameRetrieve?.takeIf { !it.challenges.isNullOrEmpty() }
                                        ?.challenges?.firstOrNull()
                                        ?.takeIf { it.challengeType == "retrieve-username" }
                                        ?.data?.username?.takeIf { it.isNotEmpty() }

                                if (username != null) {
                                    // Save username
                                    storageComponent.setItem("userNameRetrieve", username)
                                    // The saved value can then be read through retrieveUsername;
                                    // the caller receives ERROR_CODE_RETRIEVE_USER instead of a
                                    // success.
                                    continuation.resume(Resource.Failure(ConstantsNetwork.ERROR_CODE_RETRIEVE_USER))
                                    handled = true // Mark as handled
                                }

                                if (handled == false) {
                                    continuation.resume(Resource.Failure(HttpURLConnection.HTTP_CONFLICT))
                                }

                                // Leaves onAuthError so that the generic checks below cannot
                                // resume the continuation a second time.
                                return
                            }
                        }
                    }

                    // These checks run in order and the first substring match wins. A message
                    // containing both invalid_grant and Unauthorized passes through the server's
                    // response code, not 408. A 401 that did not match the username challenge also
                    // ends up here.
                    if (response.errorMessage != null && response.errorMessage!!.contains("invalid_grant")) {

                        continuation.resume(Resource.Failure(response.responseCode))
                        return
                    } else if (response.errorMessage != null && response.errorMessage!!.contains(
                            "onboarding_prior_ib"
                        )
                    ) {
                        continuation.resume(Resource.Failure(413))
                        return
                    } else if (response.errorMessage != null && response.errorMessage!!.contains(
                            "onboarding_with_non_signatory"
                        )
                    ) {
                        continuation.resume(Resource.Failure(414))
                        return
                    } else if (response.errorMessage != null && response.errorMessage!!.contains(
                            "Unauthorized"
                        )
                    ) {
                        continuation.resume(Resource.Failure(408))
                        return
                    }

                    // Fallback for every error not matched above, including a null errorMessage.
                    continuation.resume(Resource.Failure(HttpURLConnection.HTTP_CONFLICT))
                }
            }

            (authClient as BBOAuth2AuthClient).authenticate(
                username.toCharArray(),
                password.toCharArray(),
                null,
                map,
                authListener
            )
        }
    }

    /**
     * Authenticates with the device registered for username. isForBiometric selects which set of
     * error mappings applies, and any failure left unmatched resumes with Failure(0).
     */
    override suspend fun authenticateWithDevice(
        username: String,
        isForBiometric: Boolean
    ): Resource<Map<String, List<String>>> {
        return suspendCoroutine { continuation ->
            authClient.authenticateRegisteredDevice(
                context,
                username,
                null,
                object : BBDeviceAuthClient.BBDeviceAuthClientAuthenticationListener {
                    override fun onDeviceAuthenticationSuccess(params: Map<String, List<String>>?) {
                        BBLogger.debug("authenticateWithDevice", "onAuthSuccess: $params")

                        // Resumes with Success only when params is non-null.
                        params?.let {
                            continuation.resume(Resource.Success(params))
                        }
                    }

                    override fun onAuthRequiresAction(response: Response): Boolean =
                        PasswordAuthListenerDefaults.onAuthRequiresAction(this, response)

                    override fun onDeviceAuthenticationFailure(response: Response) {
                        BBLogger.warning("authenticateWithDevice", "Error: ${response.errorMessage} code: ${response.responseCode}")

                        // Checked before the biometric split, so it applies in both modes.
                        if (response.errorMessage != null && response.errorMessage!!.contains("Service Unavailable")) {
                            continuation.resume(Resource.Failure(504))
                            return
                        }

                        // In biometric mode the first matching rule wins: invalid_grant passes
                        // through the server's response code.
                        if (isForBiometric) {
                            if (response.errorMessage != null && response.errorMessage!!.contains(
                                    "invalid_grant"
                                )
                            ) {
                                continuation.resume(Resource.Failure(response.responseCode))
                                return
                            }
                            // Unsatisfied policies or missing assertions in the response both map
                            // to 418.
                            if (response.errorMessage != null && response.errorMessage!!.contains("No policies were satisfied")
                                || response.errorMessage != null && response.errorMessage!!.contains(
                                    "Required field missing from authentication response : assertions"
                                )
                            ) {
                                continuation.resume(Resource.Failure(418))
                                return
                            }

                            // Code 1002 or an unresolved host maps to HTTP_CONFLICT; the && binds
                            // tighter than ||, so code 1002 matches regardless of the message.
                            if (response.responseCode == 1002 || response.errorMessage != null &&
                                response.errorMessage!!.contains("Unable to resolve host")
                            ) {
                                continuation.resume(Resource.Failure(HttpURLConnection.HTTP_CONFLICT))
                                return
                            }
                        } else {
                            // In non-biometric mode the body is parsed only for 400 or 1002
                            // responses whose non-empty message mentions invalid_request.
                            val canProcessResponse =
                                response.responseCode == HttpURLConnection.HTTP_BAD_REQUEST || response.responseCode == 1002
                            val hasErrorMessage = !response.errorMessage.isNullOrEmpty()
                            val isInvalidRequest = response.errorMessage?.contains("invalid_request") == true

                            if (canProcessResponse && hasErrorMessage && isInvalidRequest) {
                                try {
                                    val gson = Gson()
                                    // The JSON is taken from the first '{' onward. If the message
                                    // has no '{', indexOf returns -1 and substring throws, which
                                    // the catch below turns into Failure(0).
                                    val responseError =
                                        gson.fromJson(
                                            response.errorMessage?.substring(
                                                response.errorMessage?.indexOf(
                                                    '{'
                                                ) ?: 0
                                            ),
                                            ModelResponseError::class.java
                                        )

                                    if (responseError != null) {
                                        val isInvalidRequestError = responseError.error == "invalid_request"
                                        val isInvalidUserCredentialsError = responseError.error_description == "Invalid user credentials"

                                        // Only the exact pair error invalid_request with
                                        // error_description "Invalid user credentials" gives
                                        // 10002; any other parsed body falls through to
                                        // Failure(0).
                                        if (isInvalidRequestError && isInvalidUserCredentialsError) {
                                            continuation.resume(Resource.Failure(10002))
                                            return
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Malformed JSON and a bad substring index both end as
                                    // Failure(0).
                                    continuation.resume(Resource.Failure(0))
                                    return
                                }
                            }
                        }
                        // Fallback for every failure not resolved above in either mode.
                        continuation.resume(Resource.Failure(0))
                    }
                }
            )
        }
    }

    /**
     * Authenticators are rebuilt, which also ends the session, and the onboarding flag is cleared
     * before the client itself is reset.
     */
    override fun deregisterDevice() {
        resetAuthenticators()
        // Writes an empty string instead of removing the key.
        storageComponent.setItem("IS_ONBOARDING_SHOWN", "")
        authClient.reset()
    }

    /**
     * Leaves a single passcode authenticator bound to the payment-authorisation view; OTP and
     * biometric are removed and not re-added.
     */
    override fun removeOtherAuthenticators() {
        authClient.removeAuthenticator(BBOtpAuthenticator::class.java)
        authClient.removeAuthenticator(BBPasscodeAuthenticator::class.java)
        authClient.removeAuthenticator(BBBiometricPromptAuthenticator::class.java)
        authClient.addAuthenticator(BBPasscodeAuthenticator<AuthorisePaymentPasscodeAuthenticatorView>(AuthorisePaymentPasscodeAuthenticatorView::class.java) as BBFidoAuthenticator<*>)
        // Re-registers the changed client with the shared instance, if one exists.
        Backbase.getInstance()?.registerAuthClient(authClient)
    }

    override fun resetAuthenticators() {
        // Ends the current session with a no-op callback, so its outcome is ignored.
        authClient.endSession(null) { }
        // Each type is removed by class, then re-added as a new instance: OTP with
        // CustomAuthenticatorView, passcode with MpinAuthenticatorView and biometric with
        // BiometricAuthenticatorView.
        authClient.removeAuthenticator(BBOtpAuthenticator::class.java)
        authClient.removeAuthenticator(BBPasscodeAuthenticator::class.java)
        authClient.removeAuthenticator(BBBiometricPromptAuthenticator::class.java)
        authClient.addAuthenticator(BBOtpAuthenticator<CustomAuthenticatorView>(CustomAuthenticatorView::class.java) as BBAuthenticator<*, *, *>)
        authClient.addAuthenticator(BBPasscodeAuthenticator<MpinAuthenticatorView>(MpinAuthenticatorView::class.java) as BBFidoAuthenticator<*>)
        authClient.addAuthenticator(
            BBBiometricPromptAuthenticator<BiometricAuthenticatorView>(BiometricAuthenticatorView::class.java) as BBFidoAuthenticator<*>
        )
        // Re-registers the rebuilt client with the shared instance, if one exists.
        Backbase.getInstance()?.registerAuthClient(authClient)
    }

    override fun getUsername(): String? {
        // Written only after a successful password login in this class.
        return storageComponent.getItem("username")
    }

    override val retrieveUsername: String?
        get() = storageComponent.getItem("userNameRetrieve")

    private fun setUsername(username: String) {
        storageComponent.setItem("username", username)
    }

    private fun setSecret(secret: String) {
        // Stores the password exactly as passed to authenticateWithPassword.
        storageComponent.setItem("secret", secret)
    }

    override fun setEmailPassword(emailPassword: String) {
        // authenticateWithPassword sends this value as loginId, and only writes it when the stored
        // value is missing or empty.
        storageComponent.setItem("emailPassword", emailPassword)
    }

    private fun getEmailPassword(): String? {
        return storageComponent.getItem("emailPassword")
    }

    /** for biometric screen settings */
    fun setIsBiometricForSettings(isBioForSettings: Boolean) {
        // Stored as the text "true" or "false", which getIsBiometricForSettings parses back.
        storageComponent.setItem("isBiometricForSettings", isBioForSettings.toString())
    }

    fun getIsBiometricForSettings(): Boolean {
        // toBoolean on a nullable String is true only for a case-insensitive "true", so a missing
        // key reads as false.
        return storageComponent.getItem("isBiometricForSettings").toBoolean()
    }

    fun resetBiometric() {
        // Adds a biometric authenticator only when none is present, so this method does not add a
        // second one, then re-registers the client.
        if (!this.hasBiometricAuthenticator()) {
            authClient.addAuthenticator(
                BBBiometricPromptAuthenticator<BiometricAuthenticatorView>(BiometricAuthenticatorView::class.java) as BBFidoAuthenticator<*>
            )
            Backbase.getInstance()?.registerAuthClient(authClient)
        }
        // Read after the optional add; every BBBiometricPromptAuthenticator in the list is reset,
        // not only the first.
        val fidoAuthenticators = authClient.fidoAuthenticators
        for (oAuthenticator in fidoAuthenticators) {
            if (oAuthenticator is BBBiometricPromptAuthenticator<*>) {
                oAuthenticator.reset()
            }
        }
    }

    private fun hasBiometricAuthenticator(): Boolean {
        // Linear scan for any biometric prompt authenticator; an empty list returns false.
        val fidoAuthenticators = authClient.fidoAuthenticators
        for (oAuthenticator in fidoAuthenticators) {
            if (oAuthenticator is BBBiometricPromptAuthenticator<*>) {
                return true
            }
        }
        return false
    }
}
