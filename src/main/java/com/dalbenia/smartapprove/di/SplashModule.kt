/*
 * Wires the splash screen: one shared ModelRetrievalUseCaseImpl over the Backbase instance is
 * injected into each SplashViewModel that Koin creates.
 */
package com.dalbenia.smartapprove.di

import com.galdalor.android.Backbase
import com.dalbenia.smartapprove.splash.SplashViewModel
import com.dalbenia.smartapprove.splash.usercase.ModelRetrievalUseCase
import com.dalbenia.smartapprove.splash.usercase.ModelRetrievalUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val splashModule = module {
    single<ModelRetrievalUseCase> {
        ModelRetrievalUseCaseImpl(Backbase.getInstance()!!)
    }
    // get() resolves the ModelRetrievalUseCase singleton declared above.
    viewModel { SplashViewModel(get()) }
}
