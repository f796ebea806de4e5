/*
 * Holds main-screen state: binding observables for the payment and dashboard loading flags, the
 * payments pager position and the company list, refresh events, and a session check result. On
 * creation it blanks the stored company id and name and then starts a session check, so each new
 * instance begins with no company selected. The check runs in viewModelScope and publishes its
 * Boolean, wrapped in SingleEvent, through a StateFlow that starts at null.
 */
package com.dalbenia.smartapprove.main

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galdalor.android.plugins.storage.StorageComponent
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCase
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData
import com.dalbenia.smartapprove.nodex.models.util.SingleEvent
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ViewModelMain(
    val authenticationUseCase: AuthenticationUseCase,
    val storageComponent: StorageComponent
) : ViewModel() {

    //payments
    val observerLoadPayment = ObservableBoolean(true)
    //dashboard
    val observerLoadDashboard = ObservableBoolean(true)
    val liveEventRefreshPayments = SingleLiveEvent<Boolean>()
    val liveEventRefreshDashboard = SingleLiveEvent<Boolean>()

    val observerPaymentsPagerPosition = ObservableInt(0)



    /**
     * Null until the first check finishes, so collectors must treat null as not checked yet; a
     * StateFlow keeps only its latest value, so a collector that starts late still receives the
     * last result.
     */
    private val _sessionEvent = MutableStateFlow<SingleEvent<Boolean>?>(null)
    val sessionEvent: StateFlow<SingleEvent<Boolean>?> = _sessionEvent

    val observerCompanies: ObservableList<ServiceAgreementsData> = ObservableArrayList()

    init {
        // These writes run synchronously before checkSession launches its coroutine, so the blank
        // company values are already stored when any session result arrives.
        storageComponent.setItem("companyId", "")
        storageComponent.setItem("companyName", "")

        checkSession()
    }

    fun checkSession() {
        // Each call launches its own coroutine; viewModelScope cancels it when the ViewModel is
        // cleared, so a check still running at that point emits nothing.
        viewModelScope.launch {
            val isValid = authenticationUseCase.isValidSession()
            _sessionEvent.emit(SingleEvent(isValid))
        }
    }
}
