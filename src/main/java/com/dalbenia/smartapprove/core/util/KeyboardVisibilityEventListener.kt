/*
 * Single-method callback that receives a boolean open or closed visibility state.
 */
package com.dalbenia.smartapprove.core.util

internal interface KeyboardVisibilityEventListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
