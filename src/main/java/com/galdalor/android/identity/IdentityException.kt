/*
 * An Exception subclass that carries only a message, no cause.
 */
package com.galdalor.android.identity

internal class IdentityException(message: String) : Exception(message)
