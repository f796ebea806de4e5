/*
 * Renders filter rows of two kinds from one list: entries whose item text is null or empty become
 * topic headers, and the rest become checkable items. The adapter never edits its own list. A tap
 * on an item builds a new list with that entry toggled and hands it to onSelectionChanged. In
 * FilterHelper, that callback rewrites the list this adapter holds and then calls
 * notifyDataSetChanged.
 */
package com.dalbenia.smartapprove.util.components.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.databinding.LayoutComponentFilterRvItemBinding
import com.dalbenia.smartapprove.databinding.LayoutComponentFilterRvTopicBinding
import com.dalbenia.smartapprove.nodex.enums.components.filter.FilterViewType
import com.dalbenia.smartapprove.nodex.models.components.filter.FilterRvItem

class FilterRvAdapter(
    private val filterRvItems: List<FilterRvItem>,
    private val onSelectionChanged: ((
        newList: List<FilterRvItem>
    ) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the topic index inflates an item row.
        return if (viewType == FilterViewType.Topic.index) {
            FilterTopicViewHolder(
                LayoutComponentFilterRvTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else FilterItemViewHolder(
            LayoutComponentFilterRvItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return filterRvItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterRvItem = filterRvItems[position]

        if (holder is FilterTopicViewHolder) {
            val binding = holder.binding

            binding.topicTv.text = filterRvItem.topic
        } else if (holder is FilterItemViewHolder) {
            val binding = holder.binding

            binding.itemTv.text = filterRvItem.item
            // Both icons are hidden first, so a recycled row never shows both. Exactly one is then
            // shown, and a null isSelected shows the unchecked icon.
            binding.checkBoxUnchecked.visibility = View.GONE
            binding.checkBoxChecked.visibility = View.GONE

            if (filterRvItem.isSelected == true) {
                binding.checkBoxChecked.visibility = View.VISIBLE
            } else {
                binding.checkBoxUnchecked.visibility = View.VISIBLE
            }

            // Report a new list with the tapped item's selection toggled
            binding.parentLayout.setOnClickListener {
                // Only the tapped position gets a new object, toggled with != true, so null or
                // false becomes true and true becomes false. Every other entry is the same object
                // as before. Without an onSelectionChanged callback the tap has no effect.
                val newList = ArrayList<FilterRvItem>()

                for ((i, filterRvItem) in filterRvItems.withIndex()) {
                    if (i == position) {
                        newList.add(
                            FilterRvItem(
                                topic = filterRvItem.topic,
                                item = filterRvItem.item,
                                isSelected = filterRvItem.isSelected != true
                            )
                        )
                    } else newList.add(filterRvItem)
                }

                onSelectionChanged?.invoke(
                    newList
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an entry whose item is null or empty is a topic, so onBindViewHolder shows
        // its topic text in the header layout.
        return (filterRvItems[position].item.isNullOrEmpty()).let { isTopic ->
            if (isTopic)
                FilterViewType.Topic.index
            else FilterViewType.Item.index
        }
    }

    inner class FilterItemViewHolder(val binding: LayoutComponentFilterRvItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FilterTopicViewHolder(val binding: LayoutComponentFilterRvTopicBinding) : RecyclerView.ViewHolder(binding.root)
}
