/*
 * Models an outcome as Success or Logout, which both hold data, or as Failure, which holds an
 * integer response code.
 */
package com.dalbenia.smartapprove.nodex.models.core

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
sealed class Resource<out T : Any> {

    @DoNotObfuscate
    data class Success<out T : Any>(val data: T) : Resource<T>()

    @DoNotObfuscate
    class Failure(
        val responseCode: Int
    ) : Resource<Nothing>()

    @DoNotObfuscate
    data class Logout<out T : Any>(val data: T) : Resource<T>()

    /**
     * Logout also prints with an Error prefix and shows its data.
     */
    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is Failure -> "Error[exception=$responseCode]"
        is Logout -> "Error[exception=$data]"
    }
}
