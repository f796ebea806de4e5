package com.dalbenia.smartapprove.di

import com.galdalor.android.updater.usecase.AppUpdaterUseCase
import org.koin.dsl.module

/**
 * One AppUpdaterUseCase is shared by every injection point.
 */
val appUpdateModule = module {
    // The app version status comes from the RemoteConfig of remoteConfigModule.
    single { AppUpdaterUseCase(get()) }
}
