/*
 * Single-method handle for undoing a registration; SimpleUnregistrar implements it.
 */
package com.dalbenia.smartapprove.core.util

interface Unregistrar {
    fun unregister()
}
