/*
 * Shows each entry of a text array as a radio-button row and tracks which row is checked. Binding
 * checks the row whose position equals the current selection. A row click moves the selection,
 * rebinds the previously chosen row so it clears, and reports the position and text to the
 * listener.
 */
package com.dalbenia.component.channelSelection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.component.databinding.McbChannelSelectionRadioBinding

class AdapterMCBChannelSelection(
    private val content: Array<CharSequence>,
    private val listenerMCBChannelSelection: ListenerMCBChannelSelection,
    selectedChannelPosition: Int
) :
    RecyclerView.Adapter<AdapterMCBChannelSelection.ViewHolder>() {

    /**
     * Starts at the position passed in; -1, the host view's default, matches no row, so none is
     * checked.
     */
    var currentSelectedPosition = selectedChannelPosition

    class ViewHolder(itemView: McbChannelSelectionRadioBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val radioChannelSelection: AppCompatRadioButton = itemView.radioChannelSelection
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: McbChannelSelectionRadioBinding =
            McbChannelSelectionRadioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val searchText = content[position]
        holder.radioChannelSelection.text = searchText
        holder.radioChannelSelection.isChecked = currentSelectedPosition == holder.adapterPosition
        holder.itemView.setOnClickListener {
            if (this@AdapterMCBChannelSelection.currentSelectedPosition != holder.adapterPosition) {
                // Rebinding the old row unchecks its radio button, since it no longer matches the
                // selection.
                notifyItemChanged(currentSelectedPosition)
                currentSelectedPosition = holder.adapterPosition
            }
            // Fires even when the clicked row was already selected.
            listenerMCBChannelSelection.onChannelSelected(position, searchText.toString())
        }
    }

    override fun getItemCount(): Int = content.size
}
