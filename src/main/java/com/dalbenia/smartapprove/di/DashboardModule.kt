/*
 * Provides the dashboard view models as Koin factories, so every injection gets a fresh instance.
 */
package com.dalbenia.smartapprove.di

import android.app.Application
import com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboard
import com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboardFilter
import org.koin.dsl.module

val dashboardModule = module {
    factory<ViewModelDashboard> {
        // Needs an Application bound in the Koin graph.
        ViewModelDashboard(get<Application>())
    }

    factory<ViewModelDashboardFilter> {
        ViewModelDashboardFilter()
    }
}
