/*
 * Maps seven payment type codes to their display labels through a lookup keyed by constant name.
 */
package com.dalbenia.smartapprove.nodex.enums.payments

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
enum class EnumPaymentsType (val paymentType: String) {

    MCB_LGCY_XFER_OWN_ACC("Own account transfer"),
    MCB_LGCY_XFER_TRD_PRTY("MCB account transfer"),
    MCB_DFT_STD("Other local bank transfer - Standard"),
    MCB_DFT_EXP("Other local bank transfer - Express"),
    MCB_LGCY_CARD_XFER_OWN("Own credit card transfer"),
    MCB_LGCY_CARD_XFER_PP("Other MCB credit card transfer"),
    MCB_LGCY_XFER_IFT("Foreign currency transfer");

    companion object {
        private val lookup: MutableMap<String, String> = HashMap()

        init {
            // getFromValue returns null for any code missing from this map. Five of these labels
            // match the DashboardFilterTypeEnum strings word for word. The two card labels, such
            // as "Own credit card transfer", are worded differently there.
            for (`val` in values()) lookup[`val`.name] = `val`.paymentType
        }

        fun getFromValue(value: String): String? {
            return lookup[value]
        }
    }
}
