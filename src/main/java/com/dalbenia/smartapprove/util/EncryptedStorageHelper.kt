/*
 * Reads and writes string values by key in Koin-provided EncryptedStorage.
 */
package com.dalbenia.smartapprove.util

import com.galdalor.android.plugins.storage.persistent.EncryptedStorage
import org.koin.java.KoinJavaComponent

object EncryptedStorageHelper {
    /**
     * This is resolved from Koin on the first set or get, so Koin must already be started.
     */
    private val encryptedStorage: EncryptedStorage by KoinJavaComponent.inject(EncryptedStorage::class.java)

    fun set(key: String, value: String){
        encryptedStorage.storageComponent.setItem(key, value)
    }

    fun get(key: String): String? {
        return encryptedStorage.storageComponent.getItem(key)
    }
}
