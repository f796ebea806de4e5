/*
 * A RecyclerView adapter base whose rows come from filteredList while getFilter narrows the full
 * list and publishes the result back. updateData replaces both lists and clears the not-found
 * flag; a finished filter sets that flag when nothing matches, then tells the optional listener.
 */
package com.dalbenia.smartapprove.design.component.list.adapter

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion

/**
 * Holds the full list and the filtered one; rows come from filteredList. Filtering keeps the items
 * whose searchable text contains the query, ignoring case, and an empty query keeps them all.
 */
abstract class MCBBaseSearchAdapter<VH : RecyclerView.ViewHolder>(
    private val searchCompletion: ListenerSearchCompletion?
) : RecyclerView.Adapter<VH>(), Filterable {

    private var items: List<MCBSearchItem> = emptyList()
    var filteredList: List<MCBSearchItem> = emptyList()
        private set
    var isSearchNotFound = false
        private set

    fun updateData(data: List<MCBSearchItem>) {
        items = data
        filteredList = data
        isSearchNotFound = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filteredList.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or all-blank query counts as empty and keeps every item; for example, " ab "
            // is trimmed to "ab" and matches "Cab Fare".
            val query = constraint?.toString()?.trim().orEmpty()
            val result = if (query.isEmpty()) items
            else items.filter { it.getSearchableText().contains(query, ignoreCase = true) }
            return FilterResults().apply {
                values = result
                count = result.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filteredList = (results?.values as? List<MCBSearchItem>) ?: emptyList()
            // Also true when the full list itself is empty, not only when the query matches
            // nothing.
            isSearchNotFound = filteredList.isEmpty()
            notifyDataSetChanged()
            searchCompletion?.onFilterCompleted()
        }
    }
}
