/*
 * Declares the authentication operations callers rely on: password and device sign-in, each
 * returning a Resource of a string-to-list map, checks for registered biometric or passcode
 * authenticators, device registration and deregistration, session validity and authenticator
 * reset, plus access to the underlying BBIdentityAuthClient.
 */
package com.dalbenia.smartapprove.authentication.usecase

import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.galdalor.android.model.Renderable
import com.dalbenia.smartapprove.nodex.models.core.Resource

interface AuthenticationUseCase {
    fun getUsername(): String?
    val authClient: BBIdentityAuthClient
    suspend fun authenticateWithPassword(username: String, password: String): Resource<Map<String, List<String>>>
    fun getAuthenticatorRenderable(targetId: String): Renderable
    fun isBiometricRegistered(username: String): Boolean
    fun isPasscodeRegistered(username: String): Boolean
    fun removeOtherAuthenticators()
    /**
     * isForBiometric defaults to false, so callers may leave it out.
     */
    suspend fun authenticateWithDevice(
        username: String,
        isForBiometric: Boolean = false,
    ): Resource<Map<String, List<String>>>

    fun deregisterDevice()
    fun isDeviceRegistered(): Boolean
    suspend fun isValidSession(): Boolean
    fun setEmailPassword(emailPassword: String)
    fun resetAuthenticators()
    val retrieveUsername: String?
}
