package com.galdalor.android.design.address.results

/**
 * Interface to be implemented for providing the list of addresses for auto suggest/autocomplete
 */
interface AddressSearchResultsProvider {
    /**
     * Provides address suggestions for the given [query].
     */
    suspend fun search(query: String): AddressAutocompleteResult
}
