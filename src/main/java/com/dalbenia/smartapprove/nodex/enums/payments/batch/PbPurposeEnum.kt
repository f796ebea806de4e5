/*
 * Maps each two-digit payment batch purpose code to the string resource for its label, and get
 * turns a code received as text back into its entry.
 */
package com.dalbenia.smartapprove.nodex.enums.payments.batch

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.R

@DoNotObfuscate
enum class PbPurposeEnum(val code: String, val stringResId : Int) {
    pb_purpose_01("01", R.string.payment_batch_purpose_01),
    pb_purpose_02("02", R.string.payment_batch_purpose_02),
    pb_purpose_03("03", R.string.payment_batch_purpose_03),
    pb_purpose_04("04", R.string.payment_batch_purpose_04),
    pb_purpose_05("05", R.string.payment_batch_purpose_05),
    pb_purpose_06("06", R.string.payment_batch_purpose_06),
    pb_purpose_07("07", R.string.payment_batch_purpose_07),
    pb_purpose_08("08", R.string.payment_batch_purpose_08),
    pb_purpose_09("09", R.string.payment_batch_purpose_09),
    pb_purpose_10("10", R.string.payment_batch_purpose_10),
    pb_purpose_14("14", R.string.payment_batch_purpose_14),
    pb_purpose_22("22", R.string.payment_batch_purpose_22),
    pb_purpose_99("99", R.string.payment_batch_purpose_99);

    companion object{
        /**
         * Scans every entry in order and returns null for any unlisted code such as "11"; matching
         * is exact, so "1" does not find "01".
         */
        fun get(code : String) : PbPurposeEnum? = PbPurposeEnum.values().firstOrNull { it.code == code }
    }
}
