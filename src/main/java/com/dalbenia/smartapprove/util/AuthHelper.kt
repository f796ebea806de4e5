/*
 * Singleton that clears authentication state: it resets biometrics, resets authenticators and
 * deregisters the device through the Koin-provided use case, discarding each exception.
 */
package com.dalbenia.smartapprove.util

import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCaseImpl
import org.koin.java.KoinJavaComponent

object AuthHelper {
    /**
     * Resolved lazily, on the first call to reset.
     */
    private val authenticationUseCaseImpl: AuthenticationUseCaseImpl by KoinJavaComponent.inject(AuthenticationUseCaseImpl::class.java)

    // Each step runs even if an earlier one fails
    fun reset() {
        try { authenticationUseCaseImpl.resetBiometric() } catch (e: Exception) {}
        try { authenticationUseCaseImpl.resetAuthenticators() } catch (e: Exception) {}
        try { authenticationUseCaseImpl.resetAuthenticators() } catch (e: Exception) {}
        try { authenticationUseCaseImpl.deregisterDevice() } catch (e: Exception) {}
    }
}
