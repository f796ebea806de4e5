/*
 * Holds whether a search box button is hidden, along with its hint text and its icon, built
 * through a Builder or the same-named function taking a lambda. Every Builder starts from the
 * companion's shared hint and icon.
 */
package com.galdalor.android.design.address.configuration

import com.galdalor.android.design.R
import com.galdalor.deferredresources.DeferredDrawable
import com.galdalor.deferredresources.DeferredText

class SearchBoxButtonConfiguration private constructor(
    val isHidden: Boolean,
    val searchFieldHint: DeferredText,
    val searchIcon: DeferredDrawable,
) {

    class Builder {

        /**
         * The button is hidden unless a caller sets this to false.
         */
        var isHidden: Boolean = true
        /**
         * The Companion qualifier is needed because an unqualified name here would refer to this
         * Builder's own property, not the shared default.
         */
        var searchFieldHint: DeferredText = Companion.searchFieldHint
        var searchIcon: DeferredDrawable = Companion.searchIcon

        fun setIsHidden(value: Boolean) = apply { isHidden = value }
        fun setSearchFieldHint(value: DeferredText) =
            apply { searchFieldHint = value }

        fun setSearchIcon(value: DeferredDrawable) =
            apply { searchIcon = value }

        fun build() = SearchBoxButtonConfiguration(
            isHidden = isHidden,
            searchFieldHint = searchFieldHint,
            searchIcon = searchIcon,
        )

    }

    /**
     * A single pair of resource references that every Builder uses as its defaults.
     */
    companion object {
        val searchFieldHint = DeferredText.Resource(R.string.bds_search_field_hint)
        val searchIcon = DeferredDrawable.Resource(R.drawable.backbase_ic_search)
    }
}

/**
 * This works like the AddressFormConfiguration function: an empty lambda gives a hidden button
 * with the default hint and icon.
 */
fun SearchBoxButtonConfiguration(initializer: SearchBoxButtonConfiguration.Builder.() -> Unit): SearchBoxButtonConfiguration =
    SearchBoxButtonConfiguration.Builder().apply(initializer).build()
