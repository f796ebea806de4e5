package com.dalbenia.smartapprove.authentication.login

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.galdalor.android.identity.fido.biometric.BBBiometricPromptAuthenticator
import com.galdalor.android.model.Renderable
import com.galdalor.android.plugins.storage.StorageComponent
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCase
import com.dalbenia.smartapprove.nodex.models.core.Resource
import com.dalbenia.smartapprove.nodex.models.util.SingleEvent
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Login of a registered device with the MPIN or biometrics. Results come as single events: success,
 * a general error code, or an MPIN error code from the passcode authenticator.
 */
class ViewModelLogin(
    private val authenticationUseCase: AuthenticationUseCase,
    private val storageComponent: StorageComponent,
    private val authClient: BBIdentityAuthClient,
    private val context: Context
) : ViewModel() {

    val mPin = MutableStateFlow("")

    // Biometric login is offered only when it is registered for the user and usable on the device
    private val _enableBiometricLogin = MutableStateFlow(false)
    val enableBiometricLogin: StateFlow<Boolean> = _enableBiometricLogin

    /**
     * StateFlow replays its latest value to every new collector; each value is wrapped in a
     * SingleEvent for that reason.
     */
    private val _errorEvent = MutableStateFlow<SingleEvent<Int>?>(null)
    val errorEvent: StateFlow<SingleEvent<Int>?> = _errorEvent

    private val _successEvent = MutableStateFlow<SingleEvent<Boolean>?>(null)
    val successEvent: StateFlow<SingleEvent<Boolean>?> = _successEvent

    private val _mpinErrorEvent = MutableStateFlow<SingleEvent<Int>?>(null)
    val mpinErrorEvent: StateFlow<SingleEvent<Int>?> = _mpinErrorEvent

    val liveEventBiometricDisabled = SingleLiveEvent<Boolean>()

    /**
     * Read on every use, so a username saved after construction is picked up. Falls back to the
     * stored item, then to "".
     */
    private val username: String
        get() = authenticationUseCase.getUsername() ?: storageComponent.getItem("username").orEmpty()

    fun getAuthenticatorRenderable(targetId: String): Renderable {
        return authenticationUseCase.getAuthenticatorRenderable(targetId)
    }

    fun isBiometricRegistered(): Boolean {
        // After login the biometric authenticator is taken off the client, so it counts only while present
        return authClient.getFidoAuthenticators().any { it is BBBiometricPromptAuthenticator<*> } &&
            authenticationUseCase.isBiometricRegistered(username)
    }

    /**
     * Shows biometric login only when it is registered, the device can use it and [isEnabled].
     */
    fun toggleBiometric(isEnabled: Boolean) {
        // With BIOMETRIC_WEAK any biometric the system allows counts. No enrolment, or no
        // hardware, gives a code other than success.
        val canAuthenticate = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        _enableBiometricLogin.value = isEnabled && canAuthenticate && isBiometricRegistered()
    }

    fun clearMpin() {
        mPin.value = ""
    }

    fun performLoginWithPasscode() {
        login(isForBiometric = false)
    }

    fun performLoginWithBiometric() {
        login(isForBiometric = true)
    }

    private fun login(isForBiometric: Boolean) {
        // The server accepts either registered authenticator: the one the user did not choose sits out this login
        val other = authClient.getFidoAuthenticators().filter { (it is BBBiometricPromptAuthenticator<*>) != isForBiometric }
        other.forEach { authClient.removeAuthenticator(it.javaClass) }
        viewModelScope.launch {
            val response = authenticationUseCase.authenticateWithDevice(username, isForBiometric)
            // Restored before the result is reported, so a screen that reacts to it already sees
            // both authenticators.
            other.forEach { authClient.addAuthenticator(it) }
            when (response) {
                is Resource.Success -> _successEvent.emit(SingleEvent(true))
                is Resource.Failure -> _errorEvent.emit(SingleEvent(response.responseCode))
                is Resource.Logout -> _errorEvent.emit(SingleEvent(0))
            }
        }
    }

    /**
     * Called by the passcode authenticator view when the server refuses the MPIN.
     */
    fun showMpinError(errorCode: Int) {
        // Launched because emit suspends; on a StateFlow it completes at once.
        viewModelScope.launch {
            _mpinErrorEvent.emit(SingleEvent(errorCode))
        }
    }

    /**
     * Called by the biometric authenticator view when biometrics are locked out.
     */
    fun dialogBiometricDisabled() {
        liveEventBiometricDisabled.postValue(true)
    }

    fun removeOtherAuthenticators() {
        authenticationUseCase.removeOtherAuthenticators()
    }

    fun deregisterDevice() {
        authenticationUseCase.deregisterDevice()
    }
}
