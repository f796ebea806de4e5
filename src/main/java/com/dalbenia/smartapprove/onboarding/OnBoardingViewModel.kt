/*
 * Holds the result of fetching token data in three states. It is null before a fetch finishes and
 * after a reset, true when TokenHelper returned data, and false when it returned null.
 */
package com.dalbenia.smartapprove.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalbenia.smartapprove.util.cloud_messaging.TokenHelper
import kotlinx.coroutines.launch

class OnBoardingViewModel : ViewModel() {
    private val _tokenData = MutableLiveData<Boolean?>(null)
    val tokenData: LiveData<Boolean?> = _tokenData

    fun fetchTokenData() {
        viewModelScope.launch {
            val data = TokenHelper.getTokenData()
            _tokenData.postValue(data != null)
        }
    }

    fun resetTokenData() {
        // postValue makes the reset asynchronous, so observers see null only on a later
        // main-thread pass.
        _tokenData.postValue(null)
    }
}
