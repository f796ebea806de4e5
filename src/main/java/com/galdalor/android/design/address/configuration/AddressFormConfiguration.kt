/*
 * Collects the titles, dropdown hint, subdivision list, search provider and search-box button
 * settings of an address form into one read-only object. Values are gathered on a mutable Builder,
 * and build copies each current value into the private constructor. The setters return the
 * builder, so calls can be chained. The top-level function of the same name runs a lambda with a
 * fresh Builder as receiver and then builds, so callers set only the fields they need and the rest
 * keep the Builder defaults.
 */
package com.galdalor.android.design.address.configuration

import com.galdalor.android.design.address.DefaultUsStateProvider
import com.galdalor.android.design.address.results.AddressAutocompleteResult
import com.galdalor.android.design.address.results.AddressSearchResultsProvider
import com.galdalor.deferredresources.DeferredText

class AddressFormConfiguration private constructor(
    val address1InputTitle: DeferredText,
    val address2InputTitle: DeferredText,
    val cityInputTitle: DeferredText,
    val subdivisionInputTitle: DeferredText,
    val subdivisionDropdownHint: DeferredText,
    val zipInputTitle: DeferredText,
    val availableSubdivisions: Array<String>,
    val searchResultsProvider: AddressSearchResultsProvider,
    val searchBoxButtonConfiguration: SearchBoxButtonConfiguration,
) {

    class Builder {

        /**
         * Each title and the dropdown hint default to an empty constant text rather than null, so
         * none of them has to be set before build.
         */
        var address1InputTitle: DeferredText =
            DeferredText.Constant("")
        var address2InputTitle: DeferredText =
            DeferredText.Constant("")
        var cityInputTitle: DeferredText = DeferredText.Constant("")
        var subdivisionInputTitle: DeferredText =
            DeferredText.Constant("")
        var subdivisionDropdownHint: DeferredText =
            DeferredText.Constant("")
        var zipInputTitle: DeferredText = DeferredText.Constant("")
        /**
         * This is evaluated once for each new Builder. Build passes this same array, not a copy,
         * so later writes into it also change the built configuration.
         */
        var availableSubdivisions: Array<String> = DefaultUsStateProvider().getUsStatesAsArray()
        /**
         * The default provider answers every query, empty or not, with NoResult, so search returns
         * nothing until a real provider is set.
         */
        var searchResultsProvider: AddressSearchResultsProvider = object : AddressSearchResultsProvider {
            override suspend fun search(query: String): AddressAutocompleteResult {
                return AddressAutocompleteResult.NoResult
            }
        }
        /**
         * This is built with an empty initializer, so it carries the
         * SearchBoxButtonConfiguration.Builder defaults: isHidden true, plus the shared hint and
         * icon.
         */
        var searchBoxButtonConfiguration: SearchBoxButtonConfiguration = SearchBoxButtonConfiguration {

        }

        /**
         * Each setter assigns one property and returns this same Builder through apply, which
         * allows chaining. Assigning the var directly has the same effect.
         */
        fun setAddress1InputTitle(value: DeferredText) = apply { address1InputTitle = value }
        fun setAddress2InputTitle(value: DeferredText) = apply { address2InputTitle = value }
        fun setCityInputTitle(value: DeferredText) = apply { cityInputTitle = value }
        fun setSubdivisionInputTitle(value: DeferredText) = apply { subdivisionInputTitle = value }
        fun setSubdivisionDropdownHint(value: DeferredText) =
            apply { subdivisionDropdownHint = value }

        fun setZipInputTitle(value: DeferredText) = apply { zipInputTitle = value }
        fun setAvailableSubdivisions(value: Array<String>) =
            apply { availableSubdivisions = value }

        fun setSearchResultsProvider(value: AddressSearchResultsProvider) =
            apply { searchResultsProvider = value }

        fun setSearchBoxButtonConfiguration(value: SearchBoxButtonConfiguration) =
            apply { searchBoxButtonConfiguration = value }

        /**
         * Build takes the values held at this moment. Calling it again after more setter calls
         * gives a separate configuration, and earlier ones keep the references they were given.
         */
        fun build() = AddressFormConfiguration(
            address1InputTitle = address1InputTitle,
            address2InputTitle = address2InputTitle,
            cityInputTitle = cityInputTitle,
            subdivisionInputTitle = subdivisionInputTitle,
            subdivisionDropdownHint = subdivisionDropdownHint,
            zipInputTitle = zipInputTitle,
            availableSubdivisions = availableSubdivisions,
            searchResultsProvider = searchResultsProvider,
            searchBoxButtonConfiguration = searchBoxButtonConfiguration,
        )

    }
}

/**
 * For example, AddressFormConfiguration { cityInputTitle = x } creates a Builder, assigns
 * cityInputTitle and returns build() with every other field at its default.
 */
fun AddressFormConfiguration(initializer: AddressFormConfiguration.Builder.() -> Unit): AddressFormConfiguration =
    AddressFormConfiguration.Builder().apply(initializer).build()
