/*
 * Lets Koin create ViewModelSettings, which needs no dependencies, for screens requesting it as a
 * view model.
 */
package com.dalbenia.smartapprove.di

import com.dalbenia.smartapprove.settings.viewmodel.ViewModelSettings
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    viewModel { ViewModelSettings() }
}
