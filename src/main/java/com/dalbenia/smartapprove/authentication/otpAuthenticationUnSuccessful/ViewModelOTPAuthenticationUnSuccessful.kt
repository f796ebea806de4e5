/*
 * Holds a single start-again event: onClickStartAgain posts true, which the failure dialog
 * observes in order to navigate away.
 */
package com.dalbenia.smartapprove.authentication.otpAuthenticationUnSuccessful

import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

class ViewModelOTPAuthenticationUnSuccessful : ViewModel() {

    val liveEventStartAgain = SingleLiveEvent<Boolean>()

    fun onClickStartAgain() {
        liveEventStartAgain.postValue(true)
    }

}
