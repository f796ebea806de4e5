/*
 * Turns the two button clicks of the biometric screen into events, each posting true, which
 * FragmentRegistrationBiometric observes.
 */
package com.dalbenia.smartapprove.authentication.registrationBiometric

import androidx.lifecycle.ViewModel

import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

class ViewModelRegistrationBiometric: ViewModel() {

    val liveEventSetItUp = SingleLiveEvent<Boolean>()
    val liveEventLater = SingleLiveEvent<Boolean>()

    fun onClickSetItUp(){
        liveEventSetItUp.postValue(true)
    }

    fun onClickLater(){
        liveEventLater.postValue(true)
    }
}
