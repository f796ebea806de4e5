/*
 * Backs the step-guide dialog. onClickGetStarted posts a one-shot true to liveEventGetStarted, and
 * observerEnableLogout starts true and is toggled by the dialog around its logout confirmation.
 */
package com.dalbenia.smartapprove.authentication.otp

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

internal class ViewModelStepGuidance : ViewModel() {

    private val liveEventGetStarted = SingleLiveEvent<Boolean>()
    private val observerEnableLogout = ObservableBoolean(true)

    fun getLiveEventGetStarted() = liveEventGetStarted

    fun getObserverEnableLogout() = observerEnableLogout

    fun onClickGetStarted() {
        liveEventGetStarted.postValue(true)
    }

}
