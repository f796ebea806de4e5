/*
 * Tracks whether an address search box and an address entry form are shown, each in its own state
 * flow, and merges them into one observable State. Each setter rewrites only its own flow, and the
 * combined flow re-emits with the latest value of both.
 */
package com.galdalor.android.design.address.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galdalor.android.design.address.AddressFormValues
import com.galdalor.android.design.address.AddressFormValuesObject
import com.galdalor.android.design.address.configuration.SearchBoxButtonConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class AddressFormViewModel : ViewModel() {

    private val _searchBoxState = MutableStateFlow<SearchBoxState>(SearchBoxState.Shown)

    private val _formState = MutableStateFlow<FormState>(FormState.Hidden)

    /**
     * Starts from both current values so readers get a State before any collection, and stops
     * combining once no collector remains.
     */
    val state: StateFlow<State> = combine(_searchBoxState, _formState) { searchBoxState, formState ->
        State(searchBoxState, formState)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), State(_searchBoxState.value, _formState.value))

    fun setSearchBoxConfiguration(configuration: SearchBoxButtonConfiguration) {
        _searchBoxState.value = if (configuration.isHidden) SearchBoxState.Hidden else SearchBoxState.Shown
    }

    fun setAddress(address: AddressFormValues, configuration: SearchBoxButtonConfiguration) {
        _formState.value = when {
            // An empty address hides the form only while the search box is visible; with the
            // search box hidden, even an empty address yields a shown form.
            address.isEmpty && configuration.isHidden.not() -> FormState.Hidden
            else -> FormState.Shown(address = address)
        }
    }

    fun showManualEntryForm() {
        _formState.value = FormState.Shown(address = AddressFormValuesObject())
    }

    data class State(val searchBoxState: SearchBoxState, val formState: FormState)

    sealed class SearchBoxState {
        object Shown : SearchBoxState()

        object Hidden : SearchBoxState()
    }

    sealed class FormState {
        data class Shown(val address: AddressFormValues) : FormState()

        object Hidden : FormState()
    }
}
