/*
 * Maps the payment mode codes RECURRING and SINGLE to their display labels.
 */
package com.dalbenia.smartapprove.nodex.enums.payments

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
enum class EnumPaymentsMode (val paymentMode: String) {

    RECURRING("Standing order"),
    SINGLE("Normal order");

    companion object {
        private val lookup: MutableMap<String, String> = HashMap()

        /**
         * The map is built once from the constant names, so getFromValue("RECURRING") returns
         * "Standing order" and an unknown code returns null.
         */
        init {
            for (`val` in values()) lookup[`val`.name] = `val`.paymentMode
        }

        fun getFromValue(value: String): String? {
            return lookup[value]
        }
    }
}
