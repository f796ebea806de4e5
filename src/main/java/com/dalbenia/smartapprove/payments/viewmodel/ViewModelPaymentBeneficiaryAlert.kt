/*
 * Holds a bindable flag, true at the start. The continue and cancel clicks become events: each
 * click handler posts true to its own SingleLiveEvent for the screen to observe.
 */
package com.dalbenia.smartapprove.payments.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

class ViewModelPaymentBeneficiaryAlert: ViewModel() {
    var observerContinueRejectEnable: ObservableBoolean = ObservableBoolean(true)

    val liveEventContinue = SingleLiveEvent<Boolean>()
    val liveEventCancel = SingleLiveEvent<Boolean>()

    /**
     * postValue hands the value to the main thread, so these handlers can be called from any
     * thread.
     */
    fun onClickContinue() { liveEventContinue.postValue(true) }
    fun onClickCancel() { liveEventCancel.postValue(true) }
}
