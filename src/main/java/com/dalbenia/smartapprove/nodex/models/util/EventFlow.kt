/*
 * A process-wide keyed event bus: publishers emit key-value pairs on one shared flow, and each
 * subscriber filters it by key.
 */
package com.dalbenia.smartapprove.nodex.models.util

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.extension.coroutineIO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@DoNotObfuscate
object EventFlow {

    /**
     * A default MutableSharedFlow has no replay or buffer, so events emitted while no one collects
     * are lost.
     */
    var mutableSharedFlow: MutableSharedFlow<Pair<String, Any>> = MutableSharedFlow()

    fun publishEvent(key: String, any: Any) {
        coroutineIO {
            mutableSharedFlow.emit(Pair(key, any))
        }
    }

    fun<T> getEvent(key: String): Flow<T> = mutableSharedFlow.filter { it.first==key }.map { it.second as T}


}
