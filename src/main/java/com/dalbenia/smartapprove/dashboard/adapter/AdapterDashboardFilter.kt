/*
 * Lists filter options as checkbox rows. Toggling a box writes the new state back into that option
 * object in the shared list, then notifies the listener with no arguments. The listener therefore
 * has to read the checked state from the list itself.
 */
package com.dalbenia.smartapprove.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.dashboard.listeners.ListenerDashboardFilterCheck
import com.dalbenia.smartapprove.databinding.FragmentDashboardFilterRowBinding
import com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter

class AdapterDashboardFilter(
    private val filterContent: List<ModelDashboardFilter>?,
    private val listenerFilter: ListenerDashboardFilterCheck
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = FragmentDashboardFilterRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewModelDashboardFilter(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewModelDashboardFilter -> {
                filterContent?.let {
                    holder.bind(it[position], position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return filterContent?.size ?: 0
    }

    inner class ViewModelDashboardFilter(val binding: FragmentDashboardFilterRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ModelDashboardFilter, position: Int) {
            // Data binding receives the item and its position, and executePendingBindings applies
            // them right away instead of on the next frame.
            binding.data = data
            binding.currentPosition = position
            binding.executePendingBindings()
            binding.checkBoxDashboardFilter.apply {
                // The old listener is removed before isChecked is set. Otherwise setting the state
                // on a recycled row would fire the previous item's listener and overwrite that
                // item's model.
                setOnCheckedChangeListener(null)
                isChecked = data.isChecked
                setOnCheckedChangeListener { buttonView, isChecked ->
                    data.isChecked = isChecked
                    listenerFilter.onFilterCheckChanged()
                }
            }
        }
    }
}
