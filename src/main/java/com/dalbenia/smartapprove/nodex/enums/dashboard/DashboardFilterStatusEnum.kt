/*
 * Gives each dashboard filter status an index and an uppercase status string. It can also find the
 * status whose string appears anywhere in a given text.
 */
package com.dalbenia.smartapprove.nodex.enums.dashboard

import java.util.Locale

enum class DashboardFilterStatusEnum(val index: Int, val string: String) {

    ConfirmationPending(0, "CONFIRMATION_PENDING"),
    ConfirmationDeclined(1, "CONFIRMATION_DECLINED"),
    Entered(2, "ENTERED"),
    Ready(3, "READY"),
    Accepted(4, "ACCEPTED"),
    Processed(5, "PROCESSED"),
    Rejected(6, "REJECTED"),
    Cancelled(7, "CANCELLED");

    companion object {

        fun find(string: String): DashboardFilterStatusEnum? {

            // This is a case-insensitive substring match, and it returns the first constant in
            // declaration order that matches, or null. For example, "status: Ready" lowercases to
            // text containing "ready", which yields Ready. Empty input matches nothing and gives
            // null.
            return values().find {
                string.lowercase(Locale.ROOT).contains(it.string.lowercase(Locale.ROOT))
            }
        }
    }
}
