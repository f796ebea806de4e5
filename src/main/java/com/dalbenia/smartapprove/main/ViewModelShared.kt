/*
 * Carries app-wide signals between screens: logout, showing the register screen, a progress
 * dialog, de-registration with an error code, and beneficiary alerts for approving or rejecting a
 * payment. Logout and register state sit in private MutableLiveData exposed as read-only LiveData,
 * so only these methods can change them.
 */
package com.dalbenia.smartapprove.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

class ViewModelShared : ViewModel() {

    private val mutableLogout: MutableLiveData<Boolean> = MutableLiveData()
    val liveDataLogout: LiveData<Boolean> get() = mutableLogout

    /**
     * Starts false, and only showRegisterScreen changes it, always to true; nothing here sets it
     * back.
     */
    private val _showRegisterScreen: MutableLiveData<Boolean> = MutableLiveData(false)
    val showRegisterScreen: LiveData<Boolean> = _showRegisterScreen
    val liveDataProgress = SingleLiveEvent<Boolean>()
    val liveDataDeRegister = SingleLiveEvent<Int>()

    val liveDataPaymentApproveBeneficiaryAlert = SingleLiveEvent<String>()
    val liveDataPaymentRejectBeneficiaryAlert = SingleLiveEvent<String>()

    fun logout(item: Boolean) {
        // Assigning value rather than posting it must happen on the main thread, and observers see
        // the change before this call returns.
        mutableLogout.value = item
    }
    fun showRegisterScreen() {
        _showRegisterScreen.postValue(true)
    }

    fun progressDialog(isToShow: Boolean) {
        liveDataProgress.postValue(isToShow)
    }

    fun deRegister(errorCode: Int) {
        liveDataDeRegister.postValue(errorCode)
    }

    fun triggerPaymentAuthComment(content: String, isForApproval: Boolean) {
        // The flag picks the stream: true sends the content to the approve alert, false to the
        // reject alert, so one call never reaches both.
        if (isForApproval) {
            liveDataPaymentApproveBeneficiaryAlert.postValue(content)
        } else {
            liveDataPaymentRejectBeneficiaryAlert.postValue(content)
        }
    }
}
