/*
 * Opens a filter bottom sheet over a list of FilterRvItem rows and lets the user toggle selections
 * before confirming them. show makes two independent copies of the input. backFilterItems is the
 * baseline, and tempFilterRvItems is the working list that FilterRvAdapter displays and that every
 * edit rewrites in place. After each change, updateButtonUi compares the two lists to enable or
 * disable the clear and apply buttons. Only the apply button hands results back: it passes the
 * working list to the callback and closes the sheet.
 */
package com.dalbenia.smartapprove.util.components.filter

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.LayoutComponentFilterBinding
import com.dalbenia.smartapprove.nodex.models.components.filter.FilterRvItem
import com.dalbenia.smartapprove.util.bottom_sheet.BottomSheetHelper

object FilterHelper {
    fun show(
        appCompatActivity: FragmentActivity,
        filterItems: List<FilterRvItem>,
        onPositiveButtonClick: ((filterRvItems: ArrayList<FilterRvItem>) -> Unit)?
    ) {
        // Copying each row into a new FilterRvItem keeps later isSelected edits from reaching the
        // caller's objects.
        val backFilterItems = filterItems.map { filterRvItem ->
            FilterRvItem(
                topic = filterRvItem.topic,
                item = filterRvItem.item,
                isSelected = filterRvItem.isSelected
            )
        }

        val binding = LayoutComponentFilterBinding.inflate(
            LayoutInflater.from(appCompatActivity)
        )

        val bottomSheetFragment = BottomSheetHelper.show(
            supportFragmentManager = appCompatActivity.supportFragmentManager,
            customView = binding.root,
            heightRatio = .85f
        )

        // Working copy edited in the sheet; the original list stays untouched for comparison
        val tempFilterRvItems = ArrayList(
            backFilterItems.map { mcbRvItem ->
                FilterRvItem(
                    topic = mcbRvItem.topic,
                    item = mcbRvItem.item,
                    isSelected = mcbRvItem.isSelected
                )
            }
        )

        // The callback receives the working ArrayList itself, not a copy, and the sheet is
        // dismissed right after. With a null callback the button only closes the sheet.
        binding.buttonPositive.setOnClickListener {
            onPositiveButtonClick?.invoke(
                tempFilterRvItems
            )

            bottomSheetFragment.dismiss()
        }

        // Clearing deselects every row in place but keeps the sheet open, and nothing is reported
        // until apply is pressed. For example, if two rows were selected at the start, clearing
        // enables apply because both rows now differ from the baseline, while clear itself becomes
        // disabled.
        binding.buttonNegative.setOnClickListener {
            for (filterRvItem in tempFilterRvItems) {
                if (filterRvItem.isSelected == true) {
                    filterRvItem.isSelected = false
                }
            }

            binding.recyclerView.adapter?.notifyDataSetChanged()
            updateButtonUi(appCompatActivity, binding, backFilterItems, tempFilterRvItems)
        }

        // The adapter is given tempFilterRvItems itself, so clearing and refilling that same list
        // in onSelectionChanged is what changes the rows it draws. Each entry is copied during the
        // refill.
        binding.recyclerView.adapter = FilterRvAdapter(
            filterRvItems = tempFilterRvItems,
            onSelectionChanged = { newList ->
                tempFilterRvItems.clear()

                for (filterRvItem in newList) {
                    tempFilterRvItems.add(
                        FilterRvItem(
                            topic = filterRvItem.topic,
                            item = filterRvItem.item,
                            isSelected = filterRvItem.isSelected
                        )
                    )
                }

                binding.recyclerView.adapter?.notifyDataSetChanged()

                updateButtonUi(appCompatActivity, binding, backFilterItems, tempFilterRvItems)
            }
        )

        // This sets the starting state: apply is disabled because the working list still matches
        // the baseline, and clear is enabled only if some row arrived selected.
        updateButtonUi(appCompatActivity, binding, backFilterItems, tempFilterRvItems)
    }

    /**
     * Index i of filterRvItems is read for every baseline row, so both lists must have the same
     * length and order. The adapter's toggle and the clear button both keep the working list's
     * size and order unchanged.
     */
    private fun updateButtonUi(
        context: Context,
        layoutComponentFilterBinding: LayoutComponentFilterBinding,
        filterItems: List<FilterRvItem>,
        filterRvItems: List<FilterRvItem>
    ) {
        // Clearing is possible as soon as anything is selected
        var enableClear = false

        // A null isSelected counts as not selected, just as in the clear button and the adapter.
        for (filterRvItem in filterRvItems) {
            if (filterRvItem.isSelected == true) {
                enableClear = true
            }
        }

        layoutComponentFilterBinding.buttonNegative.apply {
            if (enableClear) {
                isEnabled = true
                setTextColor(context.getColor(R.color.resend_button))
            } else {
                isEnabled = false
                setTextColor(context.getColor(R.color.color_resend_disabled))
            }
        }

        // Applying is possible only when the selection differs from the original one
        var enableApply = false

        for ((i, filterRvItem) in filterItems.withIndex()) {
            val tempFilterRvItem = filterRvItems[i]

            if (filterRvItem.isSelected != tempFilterRvItem.isSelected) {
                enableApply = true

                break
            }
        }

        layoutComponentFilterBinding.buttonPositive.apply {
            if (enableApply) {
                isEnabled = true
                setBackgroundResource(R.drawable.mcb_button_enabled_black)
                setTextColor(context.getColor(R.color.white))
            } else {
                isEnabled = false
                setBackgroundResource(R.drawable.mcb_button_disabled_redesign)
                setTextColor(context.getColor(R.color.color_resend_disabled))
            }
        }
    }
}
