package com.dalbenia.smartapprove.di

import com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany
import org.koin.dsl.module

/**
 * A new instance is built on every request; nothing is shared.
 */
val companyModule = module {
    // Injected with by inject(), so each company screen gets its own instance.
    factory { ViewModelCommonCompany() }
}
