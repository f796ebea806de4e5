/*
 * Keeps country rows grouped into sections, each keyed by a header, and gives RecyclerView a
 * flattened list in which every header is followed by its rows. Callers edit sections through the
 * index operators. Each edit rebuilds the flat list and hands it to ListAdapter, which diffs it
 * with ListItemDiffCallback. View types send each position to a header or a content holder, and
 * every content holder gets the same three providers and click callback.
 */
package com.galdalor.android.design.phone.countries.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galdalor.android.design.country.provider.CountryFlagProvider
import com.galdalor.android.design.country.provider.CountryNameProvider
import com.galdalor.android.design.country.provider.CountryPhoneCodeProvider
import com.galdalor.android.design.phone.countries.list.adapter.holder.ContentViewHolder
import com.galdalor.android.design.phone.countries.list.adapter.holder.HeaderViewHolder
import com.galdalor.android.design.phone.countries.list.adapter.item.ListItem

internal class CountriesAdapter(
    private val flagProvider: CountryFlagProvider,
    private val nameProvider: CountryNameProvider,
    private val phoneCodeProvider: CountryPhoneCodeProvider,
    private val contentClickListener: (ListItem.Content) -> Unit,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback) {

    /**
     * Insertion order does not matter here because listItems sorts the headers on every rebuild,
     * so this map only records which headers exist and their rows.
     */
    private val sections = mutableMapOf<ListItem.Header, List<ListItem.Content>>()

    /**
     * An unknown header gives an empty list rather than null, so a section can be read before it
     * exists.
     */
    operator fun get(header: ListItem.Header) =
        sections[header] ?: listOf()

    /**
     * This replaces rather than appends, so the section ends up holding only this one row.
     */
    operator fun set(header: ListItem.Header, content: ListItem.Content) {
        set(header, listOf(content))
    }

    /**
     * Any earlier rows for an equal header are overwritten. An empty list still leaves the header
     * shown with no rows under it.
     */
    operator fun set(header: ListItem.Header, content: List<ListItem.Content>) {
        sections[header] = content
        // Every edit submits a new list, so several edits in a row each start a diff, and
        // ListAdapter applies only the latest one.
        submitList(listItems)
    }

    operator fun minusAssign(header: ListItem.Header) {
        // Removing an absent header leaves the map unchanged but still resubmits the list.
        sections.remove(header)
        submitList(listItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder.create(parent)
            TYPE_CONTENT -> ContentViewHolder.create(
                parent,
                flagProvider,
                nameProvider,
                phoneCodeProvider,
                contentClickListener
            )
            else -> error("Cannot create holder for type $viewType.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class, and listItemAt then casts the item, throwing if the holder
        // and the item at this position are of different kinds.
        when (holder) {
            is HeaderViewHolder -> holder.bind(listItemAt(position))
            is ContentViewHolder -> holder.bind(listItemAt(position))
            else -> error("Cannot bind view for holder $holder.")
        }
    }

    /**
     * Reads from the adapter's current list, so the view type always agrees with getItem while a
     * diff is pending.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ListItem.Header -> TYPE_HEADER
        is ListItem.Content -> TYPE_CONTENT
    }

    /**
     * A mismatched item becomes an error naming the position instead of a ClassCastException.
     */
    private inline fun <reified T : ListItem> listItemAt(position: Int) =
        getItem(position) as? T ?: error("Cannot get list item at $position.")

    // Sorted headers, each followed by its section's contents.
    private val listItems: List<ListItem>
        get() {
            // The list is built fresh on each read, so every submitList gets a new list object.
            val items = mutableListOf<ListItem>()
            // Headers follow their natural ordering. For sections B→[b1] and A→[a1, a2], the
            // result is [A, a1, a2, B, b1].
            sections.keys.sorted().forEach { header ->
                items += header
                sections[header]?.let { items.addAll(it) }
            }
            return items
        }

    /**
     * Items are matched by areTheSame and count as unchanged only when they are equal, which
     * decides whether a row moves, rebinds or stays.
     */
    object ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem.areTheSame(newItem)

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem == newItem
    }

    companion object {
        /**
         * The two values only need to differ, and getItemViewType and onCreateViewHolder must use
         * the same pair.
         */
        const val TYPE_HEADER = 4
        const val TYPE_CONTENT = 5
    }
}
