/*
 * Relays signals between the screens of a home pager through one shared ViewModel: each method
 * posts its argument into one matching observable field, and observers of that field react to it.
 * No method reads state or checks its input, so the fields are the only shared state. Callers and
 * observers agree on meaning only through which field they use. Payloads are Boolean toggles, an
 * Int navigation id, String content for bottom sheets and Bundle arguments for detail screens.
 */
package com.dalbenia.smartapprove.homepager

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

class ViewModelSharedPager : ViewModel() {

    val liveDataNavVisibility = SingleLiveEvent<Boolean>()
    val liveDataPendingTransaction = SingleLiveEvent<Boolean>()
    val liveDataNavigatePagerTo = SingleLiveEvent<Int>()
    /**
     * Unlike the fields around it, this is a plain MutableLiveData seeded with true, so it keeps
     * its last value and delivers it to every observer that attaches, even before refreshApprovals
     * is ever called.
     */
    val liveDataRefreshApprovals = MutableLiveData<Boolean>(true)
    val liveDataRefreshDashboard = SingleLiveEvent<Boolean>()
    val liveDataShowPendingBottomSheetPayments = SingleLiveEvent<String>()
    val liveDataShowPendingBottomSheetDashboard = SingleLiveEvent<String>()
    val liveDataShowDetailAuthorisePayments = SingleLiveEvent<Bundle>()
    val liveDataShowDetailAuthoriseDashboard = SingleLiveEvent<Bundle>()
    val liveDataShowDetailAuthoriseSettings = SingleLiveEvent<Bundle>()


    fun navVisibility(isVisible: Boolean) {
        liveDataNavVisibility.postValue(isVisible)
    }
    fun fetchPendingTransaction(isVisible: Boolean) {
        liveDataPendingTransaction.postValue(isVisible)
    }
    fun navigatePagerTo(navigationId:Int) {
        liveDataNavigatePagerTo.postValue(navigationId)
    }
    fun refreshApprovals(checkPending: Boolean) {
        // postValue hands the value to the main thread later, so this may be called from any
        // thread, but two calls made before that hand-off deliver only the second value.
        liveDataRefreshApprovals.postValue(checkPending)
    }
    fun refreshDashboard(checkPending: Boolean) {
        liveDataRefreshDashboard.postValue(checkPending)
    }
    fun navigateToPendingBottomSheetPayments(content:String) {
        liveDataShowPendingBottomSheetPayments.postValue(content)
    }
    fun navigateToPendingBottomSheetDashboard(content:String) {
        liveDataShowPendingBottomSheetDashboard.postValue(content)
    }
    fun navigateToDetailAuthorisePayments(content:Bundle) {
        liveDataShowDetailAuthorisePayments.postValue(content)
    }
    fun navigateToDetailAuthoriseDashboard(content:Bundle) {
        liveDataShowDetailAuthoriseDashboard.postValue(content)
    }
    fun navigateToDetailAuthoriseSettings(content:Bundle) {
        liveDataShowDetailAuthoriseSettings.postValue(content)
    }
}
