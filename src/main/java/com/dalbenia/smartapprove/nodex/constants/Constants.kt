package com.dalbenia.smartapprove.nodex.constants

import android.content.Context
import com.dalbenia.smartapprove.R

/**
 * Tab labels come from string resources, so they follow the device locale.
 */
object Constants {

    /**
     * Labels of the payments tabs; the first one is the default tab.
     */
    fun getTabs(context: Context): List<String> = listOf(
        context.getString(R.string.payment_tab_single),
        context.getString(R.string.payment_tab_batch)
    )
}
