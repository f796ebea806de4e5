/*
 * Shows a section header's title in a row inflated from the title layout.
 */
package com.galdalor.android.design.phone.countries.list.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdalor.android.design.R
import com.galdalor.android.design.phone.countries.list.adapter.item.ListItem

internal class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The cast requires the title layout's root to be a TextView, and any other root throws at
     * bind.
     */
    fun bind(header: ListItem.Header) {
        (itemView as TextView).text = header.title
    }

    companion object Factory {
        /**
         * The parent supplies layout parameters, but RecyclerView attaches the row.
         */
        fun create(parent: ViewGroup): HeaderViewHolder =
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_title, parent, false)
            )
    }
}
