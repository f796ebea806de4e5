package com.dalbenia.smartapprove.nodex.models.util

/**
 * Holds a value that is acted on once: handle runs its block only the first time.
 */
class SingleEvent<T>(val content: T) {

    var hasBeenHandled = false
        private set

    fun handle(block: (T) -> Unit) {
        // A second call returns without running the block, so the value is acted on at most once.
        if (hasBeenHandled) return
        // Set before the block runs, so a nested handle call inside the block returns at once.
        hasBeenHandled = true
        block(content)
    }
}
