/*
 * A dialog lets the user type an address query, runs it through the configuration's search
 * provider off the main thread, and shows either the matching addresses or a state view for no
 * result, no connection or a loading failure. Text changes go from the query listener into
 * updateSearchResults, which launches a coroutine in a screen scope built on one parent job and
 * routes the result to a UI branch. Choosing a row, the toolbar navigation or the header all pass
 * through onDismissRequested, which cancels that parent job and dismisses. The last prompt is kept
 * so that retry buttons can rerun it.
 */
package com.galdalor.android.design.address.results

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.galdalor.android.design.R
import com.galdalor.android.design.address.AddressFormValues
import com.galdalor.android.design.address.configuration.AddressFormConfiguration
import com.galdalor.android.design.phone.countries.list.decorator.DividerItemDecoration
import com.galdalor.android.design.state.StateView
import com.galdalor.android.design.state.template.LoadingFailed
import com.galdalor.android.design.state.template.NoInternetConnection
import com.galdalor.android.design.state.template.NoResultFound

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [Dialog] which presents [AddressAutocompleteResult] matching search query and enables to select
 * address from them.
 * @param parentContext required for display dialog.
 * @param configuration provides the search field hint and the search results provider.
 * @param onAddressSelectedListener called when user select address in the Dialog
 * @param onEnterManuallyClickedListener called if user clicks on the search results header.
 */
internal class AddressSearchResultsScreen(
    private val parentContext: Context,
    private val configuration: AddressFormConfiguration,
    onAddressSelectedListener: (AddressFormValues) -> Unit,
    private val onEnterManuallyClickedListener: () -> Unit,
) : Dialog(parentContext, R.style.Theme_Backbase) {

    /**
     * These are looked up lazily because findViewById only finds them after setContentView in init
     * has run.
     */
    private val addressSearchResultsView: RecyclerView by lazy { findViewById(R.id.address_results) }
    private val toolbar: Toolbar by lazy { findViewById(R.id.address_results_top_bar) }
    private val searchView: SearchView by lazy { findViewById(R.id.address_results_search) }
    private val searchResultsHeader: TextView by lazy { findViewById(R.id.address_search_result_header) }
    private val noAddressFoundView: StateView by lazy { findViewById(R.id.no_matching_address) }

    /**
     * Holds the last prompt given to updateSearchResults so retry actions can rerun it; blank text
     * does not clear it.
     */
    private var searchQuery: String = ""
    /**
     * Parent of every search coroutine, so cancelling it stops the running search and any later
     * launch in the scope.
     */
    private val addressSearchResultsJob = Job()
    private var searchJob: Job? = null
    /**
     * Assigned in setUpSearchResults during init, so it exists before the query listener can call
     * updateSearchResults.
     */
    private lateinit var addressSearchResultsScreenScope: CoroutineScope

    /**
     * Declared before init, so it is already built when setUpSearchResults attaches it; a row tap
     * dismisses first, then hands the values on.
     */
    private val adapter =
        AddressSearchResultsAdapter {
            onDismissRequested()
            onAddressSelectedListener(it)
        }

    private val queryTextListener = object : SearchView.OnQueryTextListener {
        // Returning false leaves submit to SearchView's default handling, since searching is
        // driven by text changes alone.
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        // Each change hides the header and any state view until a new result arrives. Null or
        // blank text cancels the pending search and empties the list instead of querying: clearing
        // "Main St" to "" leaves an empty list with no header.
        override fun onQueryTextChange(newText: String?): Boolean {
            searchResultsHeader.isGone = true
            hideError()
            if (newText.isNullOrBlank()) {
                searchJob?.cancel()
                adapter.setData(mutableListOf())
            } else {
                updateSearchResults(newText)
            }
            return true
        }
    }

    /**
     * Order matters: the layout must be set before the setup calls touch the lazy views.
     */
    init {
        setContentView(R.layout.screen_address_search_results)
        setUpTopBar()
        setUpSearchView()
        setUpSearchResults()
    }

    private fun hideError() {
        if (noAddressFoundView.isVisible) {
            noAddressFoundView.isGone = true
        }
    }

    /**
     * The header is shown so manual entry stays reachable, and the list is emptied so stale rows
     * do not remain; unlike the two error states, no retry listener is set.
     */
    private fun showNoResultFound() {
        searchResultsHeader.isVisible = true
        adapter.setData(mutableListOf())
        noAddressFoundView.template = NoResultFound
        noAddressFoundView.isVisible = true
    }

    private fun showNoInternetConnectionError() {
        searchResultsHeader.isVisible = true
        adapter.setData(mutableListOf())
        noAddressFoundView.template = NoInternetConnection
        // Retrying reruns searchQuery, which still holds the failed prompt unless the text has
        // changed since.
        noAddressFoundView.primaryActionView.setOnClickListener {
            updateSearchResults(searchQuery)
        }
        noAddressFoundView.isVisible = true
    }

    private fun showLoadingError() {
        searchResultsHeader.isVisible = true
        adapter.setData(mutableListOf())
        noAddressFoundView.template = LoadingFailed
        noAddressFoundView.primaryActionView.setOnClickListener {
            updateSearchResults(searchQuery)
        }
        noAddressFoundView.isVisible = true
    }

    private fun setUpTopBar() {
        toolbar.setNavigationOnClickListener {
            onDismissRequested()
        }
    }

    /**
     * The returned view is not used by init.
     */
    private fun setUpSearchView(): SearchView {
        searchView.setOnQueryTextListener(queryTextListener)
        searchView.queryHint = configuration.searchBoxButtonConfiguration.searchFieldHint.resolve(parentContext)
        searchView.requestFocusFromTouch()
        return searchView
    }

    private fun setUpSearchResults() {
        addressSearchResultsView.adapter = adapter
        addressSearchResultsView.addItemDecoration(DividerItemDecoration(parentContext))
        searchResultsHeader.setOnClickListener {
            onDismissRequested()
            onEnterManuallyClickedListener()
        }
        // Main dispatcher, so the result branches touch views on the UI thread; only the provider
        // call moves to IO.
        addressSearchResultsScreenScope = CoroutineScope(Dispatchers.Main + addressSearchResultsJob)
    }

    private fun updateSearchResults(prompt: String) {
        searchQuery = prompt
        // Each keystroke cancels the previous search before launching a new one, so only the
        // latest query can update the results.
        searchJob?.cancel()
        searchJob = addressSearchResultsScreenScope.launch {
            // If this coroutine is cancelled while the IO call runs, withContext throws on return,
            // so the when block never sees that result.
            when (val result: AddressAutocompleteResult = withContext(Dispatchers.IO) {
                configuration.searchResultsProvider.search(prompt)
            }) {
                is AddressAutocompleteResult.Success -> {
                    searchResultsHeader.isGone = true
                    adapter.setData(result.data.toMutableList())
                    // The header ends up visible next to the results and offers manual entry.
                    searchResultsHeader.isVisible = true
                }

                is AddressAutocompleteResult.NoInternetConnection -> {
                    showNoInternetConnectionError()
                }
                is AddressAutocompleteResult.LoadingError -> {
                    showLoadingError()
                }
                is AddressAutocompleteResult.NoResult -> {
                    showNoResultFound()
                }
            }
        }
    }

    /**
     * Cancelling the parent job rather than searchJob also blocks every later launch in this
     * scope.
     */
    private fun onDismissRequested() {
        addressSearchResultsJob.cancel()
        dismiss()
    }
}
