package com.dalbenia.smartapprove.authentication.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCase
import com.dalbenia.smartapprove.nodex.models.util.SingleEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class StartDestinationViewModel(private val authenticationUseCase: AuthenticationUseCase) :
    ViewModel() {

    private val _successEvent = MutableStateFlow<SingleEvent<Boolean>?>(null)
    val successEvent: StateFlow<SingleEvent<Boolean>?> = _successEvent

    /**
     * Checks if the device is registered and the user has a registered passcode or biometric authentication.
     *
     * @return True if the device is registered and the user has a registered passcode or biometric authentication, false otherwise.
     */
    fun isDeviceRegistered(): Boolean {
        // An unregistered device returns early, so resetAuthenticators is not called in that case.
        val isUserRegistered = authenticationUseCase.isDeviceRegistered()

        if (!isUserRegistered) return false

        // A missing username falls back to an empty string so both lookups still run.
        val username = authenticationUseCase.getUsername() ?: ""

        val isBiometricRegistered = authenticationUseCase.isBiometricRegistered(username)
        val isPasscodeRegistered = authenticationUseCase.isPasscodeRegistered(username)

        // Runs after both lookups so the reset cannot affect their results.
        authenticationUseCase.resetAuthenticators()

        return isBiometricRegistered || isPasscodeRegistered
    }

    fun checkSession() {
        viewModelScope.launch {
            val isValid = authenticationUseCase.isValidSession()
            // Emits even when the session is invalid; the screen routes either way.
            _successEvent.emit(SingleEvent(isValid))
        }
    }

}
