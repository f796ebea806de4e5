/*
 * Shows address suggestions in a RecyclerView, one text row per AddressFormValues, and reports a
 * tapped row through onItemClicked. setData diffs the new list against the held items, refills the
 * list in place, then dispatches only the computed changes.
 */
package com.galdalor.android.design.address.results

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galdalor.android.design.R
import com.galdalor.android.design.address.AddressFormValues

internal class AddressSearchResultsAdapter(
    val onItemClicked: (AddressFormValues) -> Unit
) : RecyclerView.Adapter<AddressSearchResultsAdapter.AddressSearchResultHolder>() {

    /**
     * The only backing list. getData returns this same mutable instance, so any change made
     * through it skips the diff and notifies no rows.
     */
    private val items: MutableList<AddressFormValues> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddressSearchResultHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AddressSearchResultHolder(inflater, parent, R.layout.item_address_search_result)
    }

    override fun onBindViewHolder(holder: AddressSearchResultHolder, position: Int) {
        holder.bindResults(items[position])
    }


    override fun getItemCount(): Int {
        return items.size
    }

    inner class AddressSearchResultHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        layoutResId: Int
    ) : RecyclerView.ViewHolder(inflater.inflate(layoutResId, parent, false)) {

        fun bindResults(listItem: AddressFormValues) {
            // The listener is set again on every bind because holders are recycled, so a tap
            // always reports the item the row shows now.
            this.itemView.findViewById<TextView>(R.id.address_search_result_text).apply {
                text = listItem.toDisplayString()
                setOnClickListener {
                    onItemClicked(listItem)
                }
            }
        }
    }

    fun getData() = items

    fun setData(newData: List<AddressFormValues>) {
        updateItems(newData)
    }

    private fun updateItems(newData: List<AddressFormValues>) {
        // The diff is computed before the clear because the callback holds this same list as its
        // old data.
        val result = DiffUtil.calculateDiff(AddressSearchResultsDiffCallback(items, newData))
        items.clear()
        items.addAll(newData)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Ids equal positions, not item identities, so they only take effect if stable ids are
     * enabled.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
