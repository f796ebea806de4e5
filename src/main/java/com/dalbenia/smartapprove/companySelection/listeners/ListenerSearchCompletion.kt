/*
 * Single-method callback that AdapterCompanies passes to its base search adapter for filter
 * completion.
 */
package com.dalbenia.smartapprove.companySelection.listeners

interface ListenerSearchCompletion {
    fun onFilterCompleted()
}
