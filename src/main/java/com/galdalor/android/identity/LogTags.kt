package com.galdalor.android.identity

internal fun nameOf(obj: Any?): String {
    return if (obj == null) "null" else obj::class.java.simpleNameOf()
}

/**
 * The simple name of the receiver class, non-empty and without $ characters.
 */
private fun Class<*>.simpleNameOf(): String {
    // Anonymous and nested classes fall back to the enclosing class, then to the binary name
    // before '$'.
    return simpleName.takeIf { it.isNotEmpty() && !it.contains('$') }
        ?: enclosingClass?.simpleNameOf()
        ?: name.substring(name.lastIndexOf('.') + 1, name.indexOf('$'))
}
