/*
 * Keeps the state of the payments list screen: the loaded payments, a second plain list of
 * payments, multi-select mode and the selected ids, a UI state that starts as in progress, a
 * paging cursor, the chosen tab and batch orders. onMultiSelectClick and updateMultiSelect change
 * the mode and the selection. resetAll returns the lists, the selection and the cursor to their
 * start values. sendTokenToServerIfApplicable runs the token upload in viewModelScope.
 */
package com.dalbenia.smartapprove.payments.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrder
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiState
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateInProgress
import com.dalbenia.smartapprove.util.cloud_messaging.TokenHelper
import kotlinx.coroutines.launch

class ViewModelPayments : ViewModel() {
    var isNavigatedBackFromDetails = false
    var modelPaymentListObservable: ObservableList<ModelPayments> = ObservableArrayList()
    var tempModelPaymentListObservable: ArrayList<ModelPayments> = ArrayList()
    var isMultiSelectModeOnObservable: MutableLiveData<Boolean> = MutableLiveData(false)
    var multiSelectListObservable:ObservableList<String> = ObservableArrayList()
    val paymentUiState: MutableLiveData<PaymentUiState> = MutableLiveData(PaymentUiStateInProgress)
    var xCursor: String? = ""
    var currentlySelectedTab: MutableLiveData<String> = MutableLiveData("")
    var batchOrders:ArrayList<BatchOrder> = ArrayList()

    /** Toggles multi-select mode; turning it off clears [multiSelectListObservable]. */
    fun onMultiSelectClick(){
        // postValue updates the value later on the main thread, so the check reads whatever value
        // was last applied.
        if (isMultiSelectModeOnObservable.value == true){
            isMultiSelectModeOnObservable.postValue(false)
            multiSelectListObservable.clear()
        }else{
            isMultiSelectModeOnObservable.postValue(true)
        }
    }

    /** Adds the id to the selection, or removes it if it is already selected. */
    fun updateMultiSelect(id:String){
        // The toggle works on a copy and then replaces the contents, so observers see a clear
        // followed by an insert. For example, ["a","b"] toggled with "a" becomes ["b"].
        val tempList = multiSelectListObservable.toMutableList()
        if (tempList.contains(id)){
            tempList.remove(id)
        }else{
            tempList.add(id)
        }
        multiSelectListObservable.clear()
        multiSelectListObservable.addAll(tempList)
    }

    /**
     * The tab, batch orders, UI state and back-navigation flag are left as they are here.
     */
    fun resetAll() {
        modelPaymentListObservable.clear()
        tempModelPaymentListObservable.clear()
        isMultiSelectModeOnObservable.postValue(false)
        multiSelectListObservable.clear()
        // The cursor goes back to an empty string, not null.
        xCursor = ""
    }

    fun sendTokenToServerIfApplicable() {
        // The launch runs in viewModelScope, so it is cancelled once this ViewModel is cleared.
        viewModelScope.launch {
            // If getTokenData returns null, the safe call and toString produce the text "null",
            // which is what gets passed on.
            TokenHelper.sendToServerIfApplicable(
                TokenHelper.getTokenData()?.token.toString()
            )
        }
    }
}
