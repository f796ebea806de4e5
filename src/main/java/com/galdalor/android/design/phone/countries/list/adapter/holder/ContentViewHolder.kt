/*
 * Shows one country row. It looks up its three child views once, then on each bind fills them from
 * the providers by the content's country code and sets a click that reports that content back. The
 * Factory inflates the row layout and passes on the providers and callback that the adapter holds.
 */
package com.galdalor.android.design.phone.countries.list.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdalor.android.design.R
import com.galdalor.android.design.country.provider.CountryFlagProvider
import com.galdalor.android.design.country.provider.CountryNameProvider
import com.galdalor.android.design.country.provider.CountryPhoneCodeProvider
import com.galdalor.android.design.phone.countries.list.adapter.item.ListItem

internal class ContentViewHolder(
    view: View,
    private val flagProvider: CountryFlagProvider,
    private val nameProvider: CountryNameProvider,
    private val phoneCodeProvider: CountryPhoneCodeProvider,
    private val contentClickListener: (ListItem.Content) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * These lookups run once per holder. The row layout must contain these ids, or the lookup
     * yields null and bind fails.
     */
    private val flagView = view.findViewById<ImageView>(R.id.flag)
    private val phoneCodeView = view.findViewById<TextView>(R.id.phone_code)
    private val nameView = view.findViewById<TextView>(R.id.name)

    fun bind(content: ListItem.Content) {
        // The listener is reset on every bind, so a recycled holder reports the row it now shows.
        itemView.setOnClickListener { contentClickListener(content) }

        // The flag is resolved against the item view's context.
        flagView.setImageDrawable(flagProvider[content.countryCode].resolve(itemView.context))
        phoneCodeView.text = phoneCodeProvider[content.countryCode]
        nameView.text = nameProvider[content.countryCode]
    }

    companion object Factory {
        /**
         * Inflating with attachToRoot false lets RecyclerView attach the row itself, while parent
         * still supplies its layout parameters.
         */
        fun create(
            parent: ViewGroup,
            flagProvider: CountryFlagProvider,
            nameProvider: CountryNameProvider,
            phoneCodeProvider: CountryPhoneCodeProvider,
            contentClickListener: (ListItem.Content) -> Unit,
        ): ContentViewHolder =
            ContentViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false),
                flagProvider,
                nameProvider,
                phoneCodeProvider,
                contentClickListener
            )
    }
}
