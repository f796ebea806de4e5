/*
 * Loads the details of one batch order and exposes them as LiveData. Each request first clears
 * bods and raises progressState, then calls PbdApiHelper.get. It posts BodsData on a result, or
 * BodsRetry when the result is null or the call throws, and lowers progressState in both cases.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BatchOrderDetailsState
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BodsData
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BodsRetry
import com.dalbenia.smartapprove.payments.view.batch.helpers.PbdApiHelper
import kotlinx.coroutines.launch

class PbdViewModel : ViewModel() {

    var isApprovalFlow: Boolean? = null
    /**
     * Null means no outcome yet. Otherwise it holds either the loaded data or the retry state.
     */
    val bods = MutableLiveData<BatchOrderDetailsState?>(null)
    val progressState = MutableLiveData(false)

    fun getBatchOrderDetails(id: String) {
        viewModelScope.launch {
            // Clearing first means observers never see an earlier id's details while the new
            // request runs.
            bods.postValue(null)
            progressState.postValue(true)
            try {
                val batchOrderDetails = PbdApiHelper.get(id)

                when (batchOrderDetails) {
                    null -> bods.postValue(BodsRetry)
                    else -> bods.postValue(BodsData(batchOrderDetails))
                }
                progressState.postValue(false)

            } catch (e: Exception) {
                bods.postValue(BodsRetry)
                progressState.postValue(false)
            }
        }
    }
}
