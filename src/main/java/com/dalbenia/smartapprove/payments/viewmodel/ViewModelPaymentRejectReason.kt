/*
 * Holds the reject-reason state: a message and an error text, both empty at the start, and a
 * for-approval flag that starts false, all bindable. Close and submit clicks post true to separate
 * events that the screen observes.
 */
package com.dalbenia.smartapprove.payments.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

class ViewModelPaymentRejectReason: ViewModel() {

    var observerMessage: ObservableField<String?> = ObservableField("")
    var observerMessageError: ObservableField<String?> = ObservableField("")
    var observerIsForApproval = ObservableBoolean(false)

    val liveEventClose = SingleLiveEvent<Boolean>()
    val liveEventSubmit = SingleLiveEvent<Boolean>()

    fun onClickClose() { liveEventClose.postValue(true) }
    fun onClickSubmit() { liveEventSubmit.postValue(true) }
}
