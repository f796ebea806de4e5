/*
 * Gives each dashboard filter transfer type an index and a display label. It can also find the
 * type whose label appears anywhere in a given text.
 */
package com.dalbenia.smartapprove.nodex.enums.dashboard

import java.util.Locale

enum class DashboardFilterTypeEnum(val index: Int, val string: String) {

    OwnAccountTransfer(0, "Own account transfer"),
    McbAccountTransfer(1, "MCB account transfer"),
    OtherLocalBankTransferStandard(2, "Other local bank transfer - Standard"),
    OtherLocalBankTransferExpress(3, "Other local bank transfer - Express"),
    ForeignCurrencyTransfer(4, "Foreign currency transfer"),
    OwnCardTransfer(5, "Own cards transfer"),
    OtherMcbCardTransfer(6, "Other MCB cards transfer");

    companion object {

        fun find(string: String): DashboardFilterTypeEnum? {

            // The input contains the lowercased label of the match, and the first match in
            // declaration order wins. For example, "Foreign currency transfer (EUR)" yields
            // ForeignCurrencyTransfer. Text containing no label, including empty text, returns
            // null.
            return values().find {
                string.lowercase(Locale.ROOT).contains(it.string.lowercase(Locale.ROOT))
            }
        }
    }
}
