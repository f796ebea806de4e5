package com.dalbenia.smartapprove.di

import com.dalbenia.smartapprove.settings.viewmodel.ViewModelSettings
import mcb.koin.androidx.viewmodel.dsl.viewModel
import mcb.koin.dsl.module

/**
 * ViewModelSettings takes no dependencies, so this module needs no other module loaded.
 */
val settingsModule = module {
    viewModel { ViewModelSettings() }
}
