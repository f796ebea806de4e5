/*
 * Answers typed reads of remote parameters, preferring the activated config and falling back to
 * the default one. Most getters use a plain safe cast. getLong also accepts whole-valued Doubles
 * and Ints, checking the activated cache first and then the default.
 */
package com.galdalor.android.remoteconfig

class GetValueHandler(private val activatedConfigCache: ConfigCache, private val defaultConfigCache: ConfigCache) {

    /**
     * A missing key, a null value or a value of the wrong type all fall through to the default
     * cache.
     */
    private inline fun<reified T> getTypedParameter(key: String): T? {
        return (activatedConfigCache.config?.getTypedParameter(key) ?: defaultConfigCache.config?.getTypedParameter(key))
    }

    fun getLong(key: String): Long? {
        return getLong(key, activatedConfigCache)
    }

    /**
     * Examples: 3.0 gives 3 and Int 7 gives 7, while 3.5 or "7" give null here and so retry the
     * default cache.
     */
    private fun getLong(key: String, source: ConfigCache): Long? {
        var longValue: Long?
        var doubleValue: Double? = null

        // A value that is not a Double is tried as a Long; anything else falls back to the defaults
        longValue = try {
            doubleValue = source.config?.parameters?.get(key) as Double?
            null
        } catch (e: Exception) {
            try {
                source.config?.parameters?.get(key).let { if (it is Int) it.toLong() else it as Long? }
            } catch (e: Exception) {
                null
            }
        }

        if (longValue == null && doubleValue != null) {
            longValue = if (!doubleValue.hasDecimal()) {
                doubleValue.toLong()
            } else null
        }

        // Recursion stops after the default cache, since that call has source equal to it.
        return longValue ?: if (source != defaultConfigCache) {
            getLong(key, defaultConfigCache)
        } else null
    }

    fun getBoolean(key: String): Boolean? {
        return getTypedParameter(key)
    }

    fun getString(key: String): String? {
        return getTypedParameter(key)
    }

    fun getDouble(key: String): Double? {
        return getTypedParameter(key)
    }

    fun getMap(key: String): Map<String, Any>? {
        return getTypedParameter(key)
    }

    fun getList(key: String): List<Any>? {
        return getTypedParameter(key)
    }

    private fun Double.hasDecimal(): Boolean {
        return this - toLong() != 0.0
    }
}
