/*
 * Maps the charge bearer codes BEN, SHA and OUR to sentences describing who pays the fees.
 */
package com.dalbenia.smartapprove.nodex.enums.payments

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
enum class EnumPaymentChargeBearer(val chargeBearer: String) {
    BEN("Beneficiary pays all the fees"),
    SHA("The fees is shared"),
    OUR("You pay all the fees");

    companion object {
        private val lookup: MutableMap<String, String> = HashMap()

        /**
         * The map is filled once, when the companion is initialised, and it is keyed by constant
         * name. So getFromValue("SHA") returns "The fees is shared", and any unknown or lowercase
         * code returns null.
         */
        init {
            for (`val` in values()) lookup[`val`.name] = `val`.chargeBearer
        }

        fun getFromValue(value: String): String? {
            return lookup[value]
        }
    }
}
