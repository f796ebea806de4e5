/*
 * Holds settings screen state: a fixed version label for data binding, a one-shot logout event,
 * and the Boolean result of TncHelper.setupTncPdf. The setup runs in viewModelScope, observers
 * read the result through pdfInitResult, and resetPdfInitResult clears it back to null.
 */
package com.dalbenia.smartapprove.settings.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent
import com.dalbenia.smartapprove.util.tnc.TncHelper
import kotlinx.coroutines.launch

class ViewModelSettings : ViewModel() {

    val observerVersionName: ObservableField<String> =
        ObservableField("1.4.0") //App Version
    val liveEventLogout: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Null means no setup result is pending; true or false is whatever setupTncPdf returned.
     */
    private val _pdfInitResult = MutableLiveData<Boolean?>(null)
    val pdfInitResult: LiveData<Boolean?> = _pdfInitResult

    fun onLogout() {
        liveEventLogout.postValue(true)
    }

    /**
     * The work is tied to viewModelScope, so it is cancelled when the ViewModel is cleared and
     * then posts no result.
     */
    fun setupPdfHelper(context: Context, recyclerView: RecyclerView, url: String) {
        viewModelScope.launch {
            val result = TncHelper.setupTncPdf(context, recyclerView, url)
            _pdfInitResult.postValue(result)
        }
    }

    /**
     * Setting null again lets observers tell a fresh result from one they already handled.
     */
    fun resetPdfInitResult() {
        _pdfInitResult.postValue(null)
    }
}
