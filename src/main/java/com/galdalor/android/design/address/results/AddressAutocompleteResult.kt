/*
 * Models the outcome of an address autocomplete search: a list of matching AddressFormValues, or a
 * payload-free state for a loading error, no result, or no connection.
 */
package com.galdalor.android.design.address.results

import com.galdalor.android.design.address.AddressFormValues

sealed class AddressAutocompleteResult {
    object LoadingError : AddressAutocompleteResult()
    object NoResult : AddressAutocompleteResult()
    object NoInternetConnection : AddressAutocompleteResult()
    data class Success(val data: List<AddressFormValues>) : AddressAutocompleteResult()
}
