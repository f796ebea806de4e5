package com.galdalor.android.design.country.provider

import android.content.Context
import com.galdalor.deferredresources.DeferredDrawable

/**
 * Gives the flag of a country, by ISO country code. A provider named in a layout (`countriesFlagProvider`) is built
 * by reflection and then given the view's context.
 */
abstract class CountryFlagProvider {

    /**
     * Null until setContext is called, and only subclasses can read it.
     */
    protected var context: Context? = null
        private set

    fun setContext(context: Context) {
        this.context = context
    }

    abstract fun valueOf(countryCode: String): DeferredDrawable

    /**
     * Upper-cases first, so "gb" and "GB" both reach valueOf as "GB". Calling valueOf directly
     * skips this.
     */
    operator fun get(countryCode: String): DeferredDrawable = valueOf(countryCode.uppercase())
}
