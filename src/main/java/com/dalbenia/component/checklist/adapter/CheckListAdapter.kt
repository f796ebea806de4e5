/*
 * Binds checklist rows to RecyclerView item views. onCreateViewHolder inflates an item layout, and
 * onBindViewHolder picks the row at that position for the holder to fill with its icon and text.
 * updateData swaps the backing list and triggers a full rebind.
 */
package com.dalbenia.component.checklist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.component.checklist.entity.ChecklistRowData
import com.dalbenia.component.databinding.McbChecklistItemBinding

class CheckListAdapter(
    private val context: Context,
    private var dataSet: List<ChecklistRowData>
) : RecyclerView.Adapter<CheckListAdapter.CheckListViewHolder>() {

    /**
     * Holds only the binding from the latest onCreateViewHolder call; each holder keeps its own
     * binding.
     */
    private lateinit var mcbChecklistItemBinding: McbChecklistItemBinding

    class CheckListViewHolder(private val binding: McbChecklistItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(listItem: ChecklistRowData) {
            // A null icon clears the image view.
            binding.imChecklistIcon.setImageDrawable(listItem.icon)
            binding.tvChecklistItem.text = listItem.rowText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckListViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        mcbChecklistItemBinding = McbChecklistItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        )
        return CheckListViewHolder(mcbChecklistItemBinding)
    }

    override fun onBindViewHolder(viewHolder: CheckListViewHolder, position: Int) {
        val item = dataSet[position]
        viewHolder.bind(item)
    }

    override fun getItemCount() = dataSet.size

    fun updateData(data: List<ChecklistRowData>) {
        dataSet = data
        // Rebinds every visible row, since no per-item change is computed.
        notifyDataSetChanged()
    }
}
