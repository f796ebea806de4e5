/*
 * Holds state for the de-registered screen. observerBody carries a string resource id, 0 until the
 * fragment sets it, and onClickRegisterAgain posts a one-shot true that the fragment turns into
 * navigation.
 */
package com.dalbenia.smartapprove.authentication.loginDeviceDeRegister

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

internal class ViewModelLoginDeviceDeRegister : ViewModel() {

    private val liveEventRegisterAgain = SingleLiveEvent<Boolean>()
    private val observerBody = ObservableInt(0)

    fun getLiveEventRegisterAgain() = liveEventRegisterAgain

    fun getObserverBody() = observerBody

    fun onClickRegisterAgain() {
        liveEventRegisterAgain.postValue(true)
    }

}
