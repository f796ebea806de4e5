/*
 * Tells DiffUtil how two address lists differ. Rows match when their display strings are equal,
 * and matching rows always count as unchanged, so a row with identical text keeps its view without
 * being rebound.
 */
package com.galdalor.android.design.address.results

import androidx.recyclerview.widget.DiffUtil
import com.galdalor.android.design.address.AddressFormValues

internal class AddressSearchResultsDiffCallback(
    private val oldData: List<AddressFormValues>,
    private val newData: List<AddressFormValues>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition].toDisplayString() == newData[newItemPosition].toDisplayString()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }
}
