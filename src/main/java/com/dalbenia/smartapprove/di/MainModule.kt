/*
 * Registers Koin singletons: ViewModelMain, built from two injected dependencies, and one
 * ViewModelShared instance that every injector receives.
 */
package com.dalbenia.smartapprove.di

import com.dalbenia.smartapprove.main.ViewModelMain
import com.dalbenia.smartapprove.main.ViewModelShared
import org.koin.dsl.module

val mainModule = module {
    single{
        ViewModelMain(
                get(),get()
        )
    }
    single{ ViewModelShared() }
}
