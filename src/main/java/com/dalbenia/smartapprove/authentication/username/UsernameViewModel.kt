/*
 * Holds the login screen's state: credential flows, derived completeness flags and one-shot event
 * flows that the UI collects. Password login runs in a coroutine kept in jobLoginWithPassword.
 * That coroutine shows progress, then turns the use case result into a success or error event.
 * Logout, lockout and timeout paths call reset, which deregisters the device and clears
 * credentials after a short delay, and then cancel the login job. Token, terms PDF and navigation
 * results go out through LiveData, which callers set back to null once handled.
 */
package com.dalbenia.smartapprove.authentication.username

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.galdalor.android.model.Renderable
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCase
import com.dalbenia.smartapprove.nodex.models.core.Resource
import com.dalbenia.smartapprove.nodex.models.util.SingleEvent
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent
import com.dalbenia.smartapprove.util.cloud_messaging.TokenHelper
import com.dalbenia.smartapprove.util.tnc.TncHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class UsernameViewModel(
    private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    // States for credentials and login attempts
    val username = MutableStateFlow("")
    val password = MutableStateFlow("")
    val otp = MutableStateFlow("")
    val mPin = MutableStateFlow("")
    val isConfirmPin = MutableStateFlow(false)
    var jobLoginWithPassword: Job? = null
    /**
     * Resolved lazily through Koin on first use, which is the first emission of the combine
     * lambdas below; it is only used to read the configured lengths.
     */
    private val context: Context by KoinJavaComponent.inject(Context::class.java)

    /**
     * Password is combined only so the check reruns when it changes; its value is ignored. Eagerly
     * starts collecting in viewModelScope at once, so value stays current with no collectors.
     */
    val mPinComplete = combine(mPin, password) { mPin, _ ->
        mPin.length == context.resources.getInteger(R.integer.mpin_length)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Same rule for the OTP: true only when its length equals the configured otp_length.
     */
    val otpComplete = combine(otp, password) { otp, _ ->
        otp.length == context.resources.getInteger(R.integer.otp_length)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Both fields must hold a non-blank character; for example, "a" with a password of " " yields
     * false.
     */
    val userInput = combine(username, password) { username, password ->
        username.isNotBlank() && password.isNotBlank()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // State to handle error messages
    private val _errorEvent = MutableStateFlow<SingleEvent<Int>?>(null)
    val errorEvent: StateFlow<SingleEvent<Int>?> = _errorEvent

    // State to handle successful login
    private val _successEvent = MutableStateFlow<SingleEvent<Boolean>?>(null)
    val successEvent: StateFlow<SingleEvent<Boolean>?> = _successEvent

    // State to handle close flow
    private val _closeMpinEvent = MutableStateFlow<SingleEvent<Boolean>?>(null)
    val closeMpinEvent: StateFlow<SingleEvent<Boolean>?> = _closeMpinEvent

    // State to handle logout flow
    private val _logoutEvent = MutableStateFlow<SingleEvent<Int>?>(null)
    val logoutEvent: StateFlow<SingleEvent<Int>?> = _logoutEvent

    // State to handle loading visibility
    internal val _progress = MutableStateFlow<SingleEvent<Boolean>?>(null)
    val progress: StateFlow<SingleEvent<Boolean>?> = _progress

    private val _tokenData = MutableLiveData<Boolean?>(null)
    val tokenData: LiveData<Boolean?> = _tokenData

    private val _resultOfSendTokenToServer = MutableLiveData<Boolean?>(null)
    val resultOfSendTokenToServer: LiveData<Boolean?> = _resultOfSendTokenToServer

    internal val _pdfInitResult = MutableLiveData<Boolean?>(null)
    val pdfInitResult: LiveData<Boolean?> = _pdfInitResult

    val observerEnableLogout = ObservableBoolean(true)

    val observerErrorMPINRepeating = ObservableBoolean(false)
    val observerErrorMPINConsecutive = ObservableBoolean(false)
    val observerErrorMPINPalindrome = ObservableBoolean(false)

    val liveDataFocusEmailMobile = SingleLiveEvent<Boolean>()
    private val _navigateBackToStepGuidanceScreenEvent = MutableLiveData(false)
    val navigateBackToStepGuidanceScreenEvent : LiveData<Boolean> = _navigateBackToStepGuidanceScreenEvent

    fun getAuthenticatorRenderable(
        targetId: String
    ): Renderable {
        return authenticationUseCase.getAuthenticatorRenderable(targetId)
    }

    fun performLoginWithPassword(isTokenAvailable: Boolean, isForRetrieve: Boolean = false) {
        // The job is stored so the logout, lockout and timeout paths can cancel it; a second call
        // replaces the stored reference.
        jobLoginWithPassword = viewModelScope.launch {
            _progress.emit(SingleEvent(true))

            // Read before the session password is cleared, then sent as the success event's
            // payload.
            val isRegistered = authenticationUseCase.isDeviceRegistered()

            // Clear the session password
            if (!isForRetrieve) authenticationUseCase.setEmailPassword("")

            if (isTokenAvailable) {
                // Retrieve mode uses the stored retrieveUsername, falling back to an empty string
                // when it is null.
                val response = if (isForRetrieve) {
                    authenticationUseCase.authenticateWithPassword(
                        username = authenticationUseCase.retrieveUsername
                            ?: "",
                        password = password.value
                    )
                } else {
                    // Normal login: use entered username and password
                    authenticationUseCase.authenticateWithPassword(
                        username = username.value,
                        password = password.value
                    )
                }

                // Progress is hidden before any result event, so the UI stops loading first.
                _progress.emit(SingleEvent(false))

                when (response) {
                    is Resource.Success -> {
                        _successEvent.emit(SingleEvent(isRegistered))
                    }
                    is Resource.Failure -> {
                        // The error is skipped unless the stored job is still active, for example
                        // after one of the cancelling paths below has run.
                        if (jobLoginWithPassword?.isActive == true) {
                            _errorEvent.emit(SingleEvent(response.responseCode))
                        }
                    }
                    is Resource.Logout -> {}
                }
            } else {
                // With no token the server is never called; error code 0 is emitted and progress
                // is hidden.
                _errorEvent.emit(SingleEvent(0))
                _progress.emit(SingleEvent(false))
            }
        }
    }

    /**
     * Cancel runs only after reset returns, but reset's credential clearing is itself delayed, so
     * it may finish after the logout event is emitted.
     */
    fun performLogoutFromStepGuideScreen() {
        viewModelScope.launch {
            reset()
            _logoutEvent.emit(SingleEvent(1))
            jobLoginWithPassword?.cancel()
        }
    }

    fun showUserLockedFromOtp() {
        viewModelScope.launch {
            reset()
            // The lockout is reported through the same error event as login failures, using this
            // fixed code.
            _errorEvent.emit(SingleEvent(10001))
            jobLoginWithPassword?.cancel()
        }
    }

    /**
     * The timeout only resets and cancels; it emits no event of its own.
     */
    fun showProcessTimeOut() {
        viewModelScope.launch {
            reset()
            jobLoginWithPassword?.cancel()
        }
    }

    fun changeConfirmMode(confirmMode: Boolean) {
        viewModelScope.launch {
            isConfirmPin.emit(confirmMode)
        }
    }

    /**
     * Device deregistration and the focus request run at once; credential clearing and hiding
     * progress wait 100 ms in a new coroutine.
     */
    fun reset() {
        authenticationUseCase.deregisterDevice()
        liveDataFocusEmailMobile.postValue(true)

        viewModelScope.launch {
            delay(100)
            // coroutineContext is the coroutine's own context, so this block runs without
            // switching dispatcher.
            withContext(coroutineContext) {
                // clearCredentials launches yet another coroutine, so the fields may be emptied
                // after progress is set to false.
                clearCredentials()
                _progress.emit(SingleEvent(false))
            }
        }
    }

    /**
     * Each flow returns to its initial value, including confirm mode back to false.
     */
    fun clearCredentials() {
        viewModelScope.launch {
            username.emit("")
            password.emit("")
            otp.emit("")
            mPin.emit("")
            isConfirmPin.emit(false)
        }
    }

    fun closeMpin() {
        viewModelScope.launch {
            // The close event carries false as its payload.
            _closeMpinEvent.emit(SingleEvent(false))
        }
    }

    fun resetAuthClient() {
        authenticationUseCase.authClient.reset()
    }

    /**
     * Posts true when TokenHelper returns any non-null token data, otherwise false.
     */
    fun loadTokenData() {
        viewModelScope.launch {
            val hasTokenData = TokenHelper.getTokenData()
            _tokenData.postValue(hasTokenData != null)
        }
    }

    fun sendTokenToServer() {
        viewModelScope.launch {
            val result = TokenHelper.sendToServer()
            _resultOfSendTokenToServer.postValue(result)
        }
    }

    /**
     * Null marks that no result is pending; the same pattern applies to tokenData and
     * pdfInitResult.
     */
    fun resetResultOfSendTokenToServer() {
        _resultOfSendTokenToServer.postValue(null)
    }

    fun resetTokenData() {
        _tokenData.postValue(null)
    }

    /**
     * Uses the caller's context rather than the injected one, and posts TncHelper's result when
     * setup returns.
     */
    fun setupPdfHelper(context: Context, recyclerView: RecyclerView, url: String) {
        viewModelScope.launch {
            val result = TncHelper.setupTncPdf(context, recyclerView, url)
            _pdfInitResult.postValue(result)
        }
    }

    fun resetPdfInitResult() {
        _pdfInitResult.postValue(null)
    }

    /**
     * A plain LiveData value rather than a single event, so the last posted value is redelivered
     * to new observers until another call replaces it.
     */
    fun navigateBackToStepGuidanceScreen(bool : Boolean){
        _navigateBackToStepGuidanceScreenEvent.postValue(bool)
    }
}
