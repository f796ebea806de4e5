/*
 * Holds a bindable reason text, empty at the start. The close click becomes an event by posting
 * true to liveEventClose.
 */
package com.dalbenia.smartapprove.payments.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

class ViewModelPaymentRejectSuccess: ViewModel() {

    val observerReason = ObservableField<String>("")
    val liveEventClose = SingleLiveEvent<Boolean>()

    fun onClickClose() { liveEventClose.postValue(true) }
}
