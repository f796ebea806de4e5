/*
 * Registers Koin singletons for the more menu: a transaction-authorizing view model and an
 * authentication use case, exposed through its interface.
 */
package com.dalbenia.smartapprove.di

import com.galdalor.android.Backbase
import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.dalbenia.smartapprove.authorizeTransaction.AuthorizeTransactionViewModel
import com.dalbenia.smartapprove.more.usecase.AuthenticationUseCase
import com.dalbenia.smartapprove.more.usecase.AuthenticationUseCaseImpl
import org.koin.dsl.module

val moreMenuModule = module {

    single {AuthorizeTransactionViewModel(get())}
    // Built on first request; if the Backbase instance is null or its auth client is not a
    // BBIdentityAuthClient, the cast throws.
    single<AuthenticationUseCase>{
        AuthenticationUseCaseImpl((Backbase.getInstance()
            ?.authClient as BBIdentityAuthClient))
    }
}
