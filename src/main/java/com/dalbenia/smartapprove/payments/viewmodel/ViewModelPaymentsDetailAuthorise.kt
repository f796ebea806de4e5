/*
 * Holds one pending transaction for the authorise detail screen, empty until it is set.
 * View-payment, authorise and close clicks each post true to their own SingleLiveEvent, which the
 * screen observes.
 */
package com.dalbenia.smartapprove.payments.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransaction
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

class ViewModelPaymentsDetailAuthorise : ViewModel()
{
    /**
     * An ObservableField created without a value holds null until it is set.
     */
    var observerPayment = ObservableField<ModelPaymentsPendingTransaction>()

    val liveEventViewPayment = SingleLiveEvent<Boolean>()
    val liveEventAuthorise = SingleLiveEvent<Boolean>()
    val liveEventAuthoriseClose = SingleLiveEvent<Boolean>()

    fun onClickViewPayment() { liveEventViewPayment.postValue(true) }
    fun onClickAuthoriseClose() { liveEventAuthoriseClose.postValue(true) }
    fun onClickAuthorise() { liveEventAuthorise.postValue(true) }
}
