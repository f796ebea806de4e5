/*
 * Backs a four-box PIN screen for transaction authorization, with each box in its own
 * MutableStateFlow and the four combined into a confirm flag. Success, close and lockout are
 * published as SingleEvent values in StateFlows that start at null. Clearing and emitting run in
 * viewModelScope coroutines rather than inline.
 */
package com.dalbenia.smartapprove.authorizeTransaction

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galdalor.android.identity.client.AuthenticatorAlreadyExistsException
import com.dalbenia.smartapprove.more.usecase.AuthenticationUseCase
import com.dalbenia.smartapprove.nodex.models.util.SingleEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AuthorizeTransactionViewModel(
    private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    // Pin implementation
    val mPin1 = MutableStateFlow("")
    val mPin2 = MutableStateFlow("")
    val mPin3 = MutableStateFlow("")
    val mPin4 = MutableStateFlow("")

    /**
     * True only when all four boxes are non-blank, so "1","2","","4" gives false. Eagerly starts
     * collecting at construction, and the value is false until the first combination.
     */
    val enableConfirmMPin = combine(
        mPin1, mPin2, mPin3, mPin4
    ) { pin1, pin2, pin3, pin4 ->
        pin1.isNotBlank()
                && pin2.isNotBlank()
                && pin3.isNotBlank()
                && pin4.isNotBlank()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun clearMpin() {
        // Because this is launched, the boxes are cleared when the coroutine runs, not necessarily
        // by the time clearMpin returns.
        viewModelScope.launch {
            mPin1.emit("")
            mPin2.emit("")
            mPin3.emit("")
            mPin4.emit("")
        }
    }

    //    authorize
    private val _authorizationSuccessEvent = MutableStateFlow<SingleEvent<Boolean>?>(null)
    val authorizationSuccessEvent: StateFlow<SingleEvent<Boolean>?> = _authorizationSuccessEvent

    fun authorizationSuccess() {
        viewModelScope.launch {
            _authorizationSuccessEvent.emit(
                SingleEvent(true)
            )
        }
    }


    fun reset() {
        clearMpin()
        // Clears the local PIN boxes, then passes the reset on to the use case.
        authenticationUseCase.reset()
    }

    fun onUserLocked() {
        viewModelScope.launch {

            _onUserLocked.emit(
                SingleEvent(true)
            )
        }
    }

    private val _closeMpinEvent = MutableStateFlow<SingleEvent<Boolean>?>(null)
    val closeMpinEvent: StateFlow<SingleEvent<Boolean>?> = _closeMpinEvent
    private val _onUserLocked = MutableStateFlow<SingleEvent<Boolean>?>(null)
    val onUserLocked: StateFlow<SingleEvent<Boolean>?> = _onUserLocked

    fun closeMpin() {
        // Empties the boxes as well as signalling the close.
        clearMpin()
        viewModelScope.launch {
            _closeMpinEvent.emit(
                SingleEvent(true)
            )
        }
    }

    /**
     * Tells Java callers that this exception can come from the use case call. Kotlin does not make
     * callers catch it.
     */
    @Throws(AuthenticatorAlreadyExistsException::class)
    fun resetAuthenticator() {
        authenticationUseCase.resetAuthenticator()
    }

    val userAbortedOnPinScreenListener: MutableLiveData<Boolean> by lazy {
        // Created on first access, holding false. postValue can be called from any thread, and
        // observers are notified later on the main thread.
        MutableLiveData(false)
    }

    fun onUserAbortedOnPinScreen() {
        userAbortedOnPinScreenListener.postValue(true)
    }

    val observerVisibilityProgress = ObservableBoolean(false)
}
