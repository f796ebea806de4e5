/*
 * Implements those operations on one identity auth client passed in, plus a storage component
 * resolved lazily through Koin. endSession wraps two callback-based client calls in
 * suspendCoroutine: it invalidates tokens first and ends the session only after that succeeds.
 * reset and resetAuthenticator swap authenticators on the shared client and then re-register it
 * with the Backbase singleton. logout ends the session without waiting for any outcome.
 */
package com.dalbenia.smartapprove.more.usecase

import com.galdalor.android.Backbase
import com.galdalor.android.clients.auth.AuthClientListener
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.identity.client.AuthenticatorAlreadyExistsException
import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.galdalor.android.identity.client.BBIdentityAuthClientListener
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticator
import com.galdalor.android.identity.otp.BBOtpAuthenticator
import com.galdalor.android.modules.SessionState
import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.nodex.models.core.Resource
import com.dalbenia.smartapprove.nodex.views.AuthorisePaymentPasscodeAuthenticatorView
import com.dalbenia.smartapprove.nodex.views.CustomAuthenticatorView
import com.dalbenia.smartapprove.nodex.views.MpinAuthenticatorView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.java.KoinJavaComponent.inject

class AuthenticationUseCaseImpl(private val authClient: BBIdentityAuthClient) :
    AuthenticationUseCase {
    /**
     * Resolved from Koin the first time setOnboardingShown touches it, not at construction.
     */
    private val storageComponent by inject<StorageComponent>(StorageComponent::class.java)

    /**
     * Turns the invalidation callback into a Resource. Both invalidation and a refresh count as
     * success, and either failure callback passes its response code on as a Failure.
     */
    private suspend fun invalidateTokens(): Resource<Unit> = suspendCoroutine {
        authClient.invalidateTokens(object : BBIdentityAuthClientListener {

            override fun oAuth2AuthClientTokenInvalidated() {
                it.resume(Resource.Success(Unit))
            }

            override fun oAuth2AuthClientAccessTokenRefreshed(tokens: MutableMap<String, MutableList<String>>) {
                it.resume(Resource.Success(Unit))
            }

            override fun oAuth2AuthClientAccessTokenRefreshFailed(response: Response) {
                it.resume(Resource.Failure(response.responseCode))
            }

            override fun oAuth2AuthClientTokenInvalidateFailed(response: Response) {
                it.resume(Resource.Failure(response.responseCode))
            }

        })
    }

    override suspend fun endSession(): Resource<Unit> {
        // A Failure from invalidation is returned as it is, and the session is left untouched.
        return when (val resource = invalidateTokens()) {
            is Resource.Failure -> resource
            else -> suspendCoroutine {
                authClient.endSession(null, object : AuthClientListener {

                    override fun checkSessionState(sessionState: SessionState) {
                        // Only a NONE state counts as logged out. Any other state is reported as a
                        // Failure with code 401.
                        if (sessionState == SessionState.NONE) {
                            BBLogger.info("Logout", "Logout success")
                            it.resume(Resource.Success(Unit))
                        } else {
                            BBLogger.info("Logout", "Failed to logout")
                            it.resume(Resource.Failure(401))
                        }
                    }
                })
            }
        }
    }
    /**
     * Starts ending the session with an empty listener and returns at once, so the caller gets no
     * result.
     */
    override fun logout() {
        authClient.endSession(null) { }
    }

    /**
     * Order: end the session, remove the OTP and passcode authenticators, add fresh ones with the
     * default views, re-register the client, then reset it. Each class is removed before its
     * replacement is added.
     */
    override fun reset() {
        logout()
        authClient.removeAuthenticator(BBOtpAuthenticator::class.java)
        authClient.removeAuthenticator(BBPasscodeAuthenticator::class.java)
        authClient.addAuthenticator(BBOtpAuthenticator<CustomAuthenticatorView>(CustomAuthenticatorView::class.java))
        authClient.addAuthenticator(BBPasscodeAuthenticator<MpinAuthenticatorView>(MpinAuthenticatorView::class.java))
        // If no Backbase instance exists, the registration is skipped without error.
        Backbase.getInstance()?.registerAuthClient(authClient)
        authClient.reset()
    }

    override fun setOnboardingShown() {
        storageComponent.setItem("IS_ONBOARDING_SHOWN", "SHOWN")
    }

    /**
     * Clean the device authenticator and replace the passcode authenticator
     **/
    @Throws(AuthenticatorAlreadyExistsException::class)
    override fun resetAuthenticator() {
        // Clears the device authenticator when one is set. The passcode authenticator is then
        // swapped for one using the payment authorisation view, while the OTP authenticator stays
        // as it is.
        authClient.deviceAuthenticator?.clean()
        authClient.removeAuthenticator(BBPasscodeAuthenticator::class.java)

        // Register a new type of native authenticator
        authClient.addAuthenticator(BBPasscodeAuthenticator<AuthorisePaymentPasscodeAuthenticatorView>(AuthorisePaymentPasscodeAuthenticatorView::class.java))

        Backbase.getInstance()?.registerAuthClient(authClient)

    }
}
