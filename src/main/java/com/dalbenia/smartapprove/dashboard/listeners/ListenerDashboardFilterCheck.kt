/*
 * Declares one no-argument callback, onFilterCheckChanged, for implementers to handle.
 */
package com.dalbenia.smartapprove.dashboard.listeners

interface ListenerDashboardFilterCheck {
    fun onFilterCheckChanged()
}
