/*
 * Backs the registration success screen by posting a login event and passing the onboarding and
 * logout calls to AuthenticationUseCase.
 */
package com.dalbenia.smartapprove.authentication.registrationSuccess

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalbenia.smartapprove.more.usecase.AuthenticationUseCase
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

import kotlinx.coroutines.launch

class ViewModelRegistrationSuccess(
    private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    val liveEventLogin = SingleLiveEvent<Boolean>()

    fun onClickLogin() {
        liveEventLogin.postValue(true)
    }

    fun performLogoutOffline() {
        // Running in viewModelScope means the logout is cancelled if this view model is cleared
        // before it completes.
        viewModelScope.launch {
            authenticationUseCase.logout()
        }
    }

    fun setOnBoardingShown() {
        authenticationUseCase.setOnboardingShown()
    }
}
