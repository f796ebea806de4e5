/*
 * Registers Koin singletons for the Backbase instance, its encrypted storage plugin, that plugin's
 * storage component and its ApiRequestClient; each is built on first lookup and then shared.
 */
package com.dalbenia.smartapprove.di

import com.galdalor.android.Backbase
import com.galdalor.android.plugins.storage.BBStorage
import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.plugins.storage.persistent.EncryptedStorage
import com.dalbenia.smartapprove.api.ApiRequestClient
import org.koin.dsl.module

val coreModule = module {
    single<Backbase> { Backbase.getInstance() }

    // Resolves through the Backbase single; the cast throws if no EncryptedStorage plugin is
    // registered.
    single<BBStorage> {
        (get<Backbase>().getRegisteredPlugin(EncryptedStorage::class.java))
                as BBStorage
    }

    single<StorageComponent> { get<BBStorage>().storageComponent }

    // Calls Backbase.getInstance() directly instead of the Backbase single; a null instance or
    // client makes the cast throw.
    single<ApiRequestClient> {
        (Backbase.getInstance()
            ?.getClient(ApiRequestClient::class.java)) as ApiRequestClient
    }


}
