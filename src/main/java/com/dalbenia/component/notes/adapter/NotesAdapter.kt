package com.dalbenia.component.notes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.component.databinding.McbNotesListingItemBinding

/**
 * Adapter to show a bulleted list of note items
 * */
internal class NotesAdapter(
    private val context: Context,
    private val dataSet: Array<CharSequence>
) : RecyclerView.Adapter<NotesAdapter.NotesViewHolder>() {
    /**
     * Every row uses the same bullet character, so it is a constant rather than part of the data.
     */
    companion object {
        private const val TEXT_PREFIX_BULLET_POINT = "\u2022"
    }

    /**
     * This holds only the most recently inflated row binding; each holder keeps its own binding.
     */
    private lateinit var mcbNotesListingBinding: McbNotesListingItemBinding

    /**
     * View holder class for init and binding the views accordingly
     */
    class NotesViewHolder(
        private val binding: McbNotesListingItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(listItem: String) {
            binding.apply {
                tvNotesListItemPrefix.text = TEXT_PREFIX_BULLET_POINT
                tvNotesListItem.text = listItem
            }
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): NotesViewHolder {

        mcbNotesListingBinding = McbNotesListingItemBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            false
        )

        return NotesViewHolder(mcbNotesListingBinding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: NotesViewHolder, position: Int) {
        // Calling toString() turns the CharSequence into a plain String, so any styling spans in
        // the item are not shown.
        viewHolder.bind(dataSet[position].toString())
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataSet.size
}
