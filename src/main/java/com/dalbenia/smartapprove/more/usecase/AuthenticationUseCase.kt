/*
 * Declares the session and authenticator operations: ending the session with a result, dropping it
 * without waiting, resetting authenticators, and marking onboarding as shown.
 */
package com.dalbenia.smartapprove.more.usecase

import com.galdalor.android.identity.client.AuthenticatorAlreadyExistsException
import com.dalbenia.smartapprove.nodex.models.core.Resource

interface AuthenticationUseCase {
    suspend fun endSession(): Resource<Unit>
    fun logout()
    fun reset()
    @Throws(AuthenticatorAlreadyExistsException::class)
    fun resetAuthenticator()
    fun setOnboardingShown()
}
