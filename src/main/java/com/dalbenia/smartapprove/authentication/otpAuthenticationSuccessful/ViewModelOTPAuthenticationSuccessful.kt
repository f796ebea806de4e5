/*
 * Holds a single continue event: onClickContinue posts true, which the success dialog observes to
 * run its continue listener.
 */
package com.dalbenia.smartapprove.authentication.otpAuthenticationSuccessful

import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

class ViewModelOTPAuthenticationSuccessful : ViewModel() {

    val liveEventContinue  = SingleLiveEvent<Boolean>()

    fun onClickContinue(){
        liveEventContinue.postValue(true)
    }

}
