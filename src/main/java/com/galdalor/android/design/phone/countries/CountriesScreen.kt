/*
 * Shows a full-screen dialog for picking a country from the parent PhoneInputView's list, using
 * its flag, name and phone-code providers. The list has two sections: the currently selected
 * country, then every country sorted by display name. Typing in the search view filters the second
 * section by name or phone code and hides the first. Clearing the query restores the first section
 * and scrolls to the top. Tapping a row closes the dialog and passes that country code to the
 * click listener.
 */
package com.galdalor.android.design.phone.countries

import android.app.Dialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galdalor.android.design.R
import com.galdalor.android.design.phone.PhoneInputView
import com.galdalor.android.design.phone.countries.list.adapter.CountriesAdapter
import com.galdalor.android.design.phone.countries.list.adapter.item.ListItem
import com.galdalor.android.design.phone.countries.list.decorator.DividerItemDecoration
import com.galdalor.android.design.state.StateView
import com.galdalor.android.design.state.template.NoResultFound

private const val SCROLL_TOP_DELAY_MILLS = 300L
private const val TOP_POSITION = 0

class CountriesScreen(
    parent: PhoneInputView,
    clickListener: (String) -> Unit
) : Dialog(parent.context, R.style.Theme_Backbase) {

    /**
     * These lazy lookups must first be read after setContentView in init, or findViewById finds no
     * view for the non-null property.
     */
    private val countriesView: RecyclerView by lazy { findViewById(R.id.countries) }
    private val toolbar: Toolbar by lazy { findViewById(R.id.top_bar) }
    private val searchView: SearchView by lazy { findViewById(R.id.search) }
    private val noCountriesFoundView: StateView by lazy { findViewById(R.id.no_matching_country) }

    // Always sorted before every other header.
    private val selectedHeader = object : ListItem.Header(parent.countriesScreenSelectedCountryHeader) {
        override fun compareTo(other: ListItem.Header): Int = -1
    }

    // Always sorted after every other header.
    private val allHeader = object : ListItem.Header(parent.countriesScreenAllCountriesHeader) {
        override fun compareTo(other: ListItem.Header): Int = 1
    }

    /**
     * Sorted once here by display name and reused as the unfiltered source for every search.
     */
    private val all = parent.countries.sortedBy { parent.countryNameProvider.get(it) }

    private val adapter = CountriesAdapter(
        parent.countryFlagProvider,
        parent.countryNameProvider,
        parent.countryPhoneCodeProvider
    ) {
        // The dialog is dismissed before the listener receives the chosen code.
        dismiss()
        clickListener(it.countryCode)
    }

    private val queryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean = false

        override fun onQueryTextChange(newText: String?): Boolean {
            // A cleared query, such as after deleting the last character, brings back the
            // selected-country section.
            if (newText.isNullOrEmpty()) {
                adapter.set(selectedHeader, ListItem.Content(parent.countryCode))
                countriesView.postDelayed({ countriesView.scrollToPosition(TOP_POSITION) }, SCROLL_TOP_DELAY_MILLS)
            } else {
                // Any non-empty query hides the selected-country section.
                adapter -= selectedHeader
            }

            adapter.set(allHeader, all.filter {
                // Because filter is inline, this return leaves onQueryTextChange itself. If the
                // query is null and at least one country exists, the all-countries section and
                // view visibility stay unchanged.
                val query = newText ?: return true

                val countryName = parent.countryNameProvider[it]
                val phoneCode = parent.countryPhoneCodeProvider[it]

                // Matching is a case-insensitive substring test, so a query of "4" keeps every
                // country whose phone code contains a 4.
                countryName.contains(query, ignoreCase = true) || phoneCode.contains(query, ignoreCase = true)
            }.sortedBy { parent.countryNameProvider[it] }.map { ListItem.Content(it) })

            // An empty filtered section shows the no-results state in place of the list.
            noCountriesFoundView.isVisible = adapter[allHeader].isEmpty()
            countriesView.isVisible = !noCountriesFoundView.isVisible

            return true
        }
    }

    init {
        setContentView(R.layout.screen_countries)
        setUpSearchView()
        setUpTopBar(parent.countriesScreenTitle)
        setUpCountriesList(ListItem.Content(parent.countryCode))
        setUpNoCountriesFoundView(parent.countryNoFoundedTitle, parent.countryNoFoundedMessage)
    }

    private fun setUpTopBar(title: String) = toolbar.run {
        setNavigationOnClickListener { dismiss() }
        this.title = title
    }

    private fun setUpCountriesList(selectedContent: ListItem.Content) {
        countriesView.run {
            adapter = this@CountriesScreen.adapter
            addItemDecoration(DividerItemDecoration(context))
        }
        // The initial contents match those shown for an empty query.
        adapter.set(selectedHeader, selectedContent)
        adapter.set(allHeader, all.map { ListItem.Content(it) })
    }

    private fun setUpSearchView() {
        searchView.setOnQueryTextListener(queryTextListener)
    }

    private fun setUpNoCountriesFoundView(titleText: String, messageText: String) = noCountriesFoundView.run {
        template = NoResultFound
        titleView.text = titleText
        messageView.text = messageText
    }
}
