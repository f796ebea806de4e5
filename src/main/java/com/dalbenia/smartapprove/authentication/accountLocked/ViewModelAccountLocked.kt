/*
 * Two click handlers each post true to their own event, which the locked-account fragment
 * observes.
 */
package com.dalbenia.smartapprove.authentication.accountLocked

import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

class ViewModelAccountLocked : ViewModel() {

    val liveEventDone : SingleLiveEvent<Boolean> = SingleLiveEvent()
    val liveEventCallUs : SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun onClickDone() {
        // postValue delivers later on the main thread, so callers need not be on it.
        liveEventDone.postValue(true)
    }

    fun onClickCallUs() {
        liveEventCallUs.postValue(true)
    }
}
