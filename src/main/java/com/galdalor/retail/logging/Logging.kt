package com.galdalor.retail.logging

/**
 * Convenience property to get a reasonable logging tag for any object.
 *
 * Anonymous and unnamed member classes are trimmed to get the "current" named class.
 */
val Any?.TAG: String
    get() = this?.javaClass?.let { cls ->
        getTag(cls)
    } ?: "null"

/**
 * Anonymous classes have an empty simple name and synthetic nested ones contain '$'; both take the
 * tag of their enclosing named class instead.
 */
private fun getTag(cls: Class<*>): String {
    var simpleName: String = cls.simpleName
    if (simpleName.isEmpty() || simpleName.contains('$')) {
        val enclosingClass = cls.enclosingClass
        simpleName = if (enclosingClass == null) {
            val name: String = cls.name
            val lastDotIndex = name.lastIndexOf('.')
            val firstDollarIndex = name.indexOf('$')
            // Keeps the text between the package and the first '$', so "a.b.Outer$1" gives
            // "Outer".
            name.substring(lastDotIndex + 1, firstDollarIndex)
        } else {
            // This is a definition of an anonymous class; recurse to get the
            // real outer (named) class.
            getTag(enclosingClass)
        }
    }
    return simpleName
}
