package com.dalbenia.smartapprove.payments.view.multiple

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Holds the progress flag shared by the fragment's callbacks and its progress observer, starting
 * false.
 */
class ViewModelPdMultiple(application: Application) : AndroidViewModel(application) {
    val isProgressState = MutableLiveData(false)
}
