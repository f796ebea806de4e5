/*
 * An open AndroidViewModel base that carries one bindable flag, true at the start, for subclasses
 * and their layouts to share.
 */
package com.dalbenia.smartapprove.payments.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel

open class ViewModelBasePaymentAuthorise(
    app: Application
): AndroidViewModel(app) {

    var observerApproveRejectEnable: ObservableBoolean = ObservableBoolean(true)
}
