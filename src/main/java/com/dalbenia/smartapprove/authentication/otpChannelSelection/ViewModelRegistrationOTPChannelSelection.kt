package com.dalbenia.smartapprove.authentication.otpChannelSelection

import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

/**
 * Turns a continue click into a one-shot true event, which the fragment observes before submitting
 * the chosen channel.
 */
class ViewModelRegistrationOTPChannelSelection : ViewModel() {
    val liveEventContinue = SingleLiveEvent<Boolean>()
    fun onClickContinue(){
        liveEventContinue.postValue(true)
    }
}
