/*
 * Registers the payment screens' view models with Koin, so screens obtain them through Koin's view
 * model lookup rather than constructing them; each factory runs when a screen first requests that
 * type.
 */
package com.dalbenia.smartapprove.di

import com.dalbenia.smartapprove.payments.view.batch.details_view.PbdViewModel
import com.dalbenia.smartapprove.payments.view.multiple.ViewModelPdMultiple
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelBasePaymentAuthorise
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentBeneficiaryAlert
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentDetail
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectReason
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectSuccess
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPayments
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentsDetailAuthorise
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val paymentsModule = module {
    viewModel { ViewModelPayments() }
    // get() resolves the constructor argument from Koin's loaded definitions, so a matching
    // definition must be registered in some module or creation fails at runtime; the same applies
    // to the other get() calls.
    viewModel { ViewModelPaymentDetail(get()) }
    viewModel { ViewModelPaymentRejectReason() }
    viewModel { ViewModelPaymentRejectSuccess() }
    viewModel { ViewModelPaymentsDetailAuthorise() }
    viewModel { ViewModelBasePaymentAuthorise(get()) }
    viewModel { ViewModelPaymentBeneficiaryAlert() }
    viewModel { ViewModelPdMultiple(get()) }
    viewModel { PbdViewModel() }
}
