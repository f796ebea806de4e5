/*
 * Runs the splash screen's startup check. getModal launches a coroutine in viewModelScope that
 * waits for the use case to load the model. On Resource.Success it pushes a one-shot SingleEvent
 * into successEvent for the UI to collect. Both event flows start as null, so collectors must skip
 * null values, and isOnboardingShown just passes the use case's answer through.
 */
package com.dalbenia.smartapprove.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalbenia.smartapprove.nodex.models.core.Resource
import com.dalbenia.smartapprove.nodex.models.util.SingleEvent
import com.dalbenia.smartapprove.splash.usercase.ModelRetrievalUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class SplashViewModel(private val modelRetrievalUseCase: ModelRetrievalUseCase) :
    ViewModel() {

    private val _errorEvent: MutableStateFlow<SingleEvent<String>?> = MutableStateFlow(null)
    val errorEvent: StateFlow<SingleEvent<String>?> = _errorEvent

    private val _successEvent: MutableStateFlow<SingleEvent<Unit>?> = MutableStateFlow(null)
    val successEvent: StateFlow<SingleEvent<Unit>?> = _successEvent

    fun getModal() {
        viewModelScope.launch {
            // Only a Success result emits anything; every other result leaves both flows
            // unchanged.
            when (modelRetrievalUseCase.getModel()) {
                is Resource.Success -> {
                    _successEvent.emit(SingleEvent(Unit))
                }

                else -> {
                    //TODO handle and log error
                }
            }
        }
    }

    fun isOnboardingShown() = modelRetrievalUseCase.isOnboardingShown()


}
