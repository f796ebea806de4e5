/*
 * Binds one EncryptedStorage, built from the graph's Context, as a shared singleton.
 */
package com.dalbenia.smartapprove.di

import android.content.Context
import com.galdalor.android.plugins.storage.persistent.EncryptedStorage
import org.koin.dsl.module

val encryptedStorageModule = module {
    single<EncryptedStorage> { EncryptedStorage(get<Context>()) }
}
