/*
 * Holds a dashboard filter's mutable label, count and flags, plus a sentence-case view of the
 * label.
 */
package com.dalbenia.smartapprove.nodex.models.dashboard

import com.galdalor.android.core.utils.DoNotObfuscate
import java.util.Locale

@DoNotObfuscate
data class ModelDashboardFilter(
    var label: String,
    var count: Int,
    var isChecked: Boolean = false,
    var isForStatus: Boolean = false
) {
    //this function lowercase the string, then make first character in uppercase
    fun getLabelSentenceCase(): String {
        var str = label.lowercase()
        // This guard stops str[0] from throwing on an empty label.
        if (str.isNotEmpty()) {
            // For example, "IN REVIEW" becomes "in review", then "In review".
            str = (if (str[0].isLowerCase()) str[0].titlecase(Locale.US) else str[0].toString()) + str.substring(1)
        }

        return str
    }
}
