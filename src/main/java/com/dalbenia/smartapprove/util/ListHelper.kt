package com.dalbenia.smartapprove.util

import androidx.databinding.ObservableList

/**
 * Helpers that register list callbacks; the callbacks are never removed here, so the list keeps
 * them (and whatever onChange captures) alive.
 */
object ListHelper {
    /**
     * Add callback which will be invoked on list items changing. Use with lists instead of [ObservableHelper.observe]
     *
     */
    fun <T> addOnListChangedCallback(
        observableList: ObservableList<T>,
        onChange: (() -> Unit)?
    ) = observableList.addOnListChangedCallback(object :
        ObservableList.OnListChangedCallback<ObservableList<T>>() {
        // Only a whole-list change fires onChange; per-range inserts, removals, moves and item
        // changes are ignored, so fine-grained list edits never reach the callback.
        override fun onChanged(sender: ObservableList<T>?) {
            onChange?.invoke()
        }

        // Left empty on purpose in this variant; use addOnListChangedAllCallbacks to react to
        // range changes too.
        override fun onItemRangeChanged(
            sender: ObservableList<T>?,
            positionStart: Int,
            itemCount: Int
        ) {}

        override fun onItemRangeInserted(
            sender: ObservableList<T>?,
            positionStart: Int,
            itemCount: Int
        ) {}

        override fun onItemRangeMoved(
            sender: ObservableList<T>?,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {}

        override fun onItemRangeRemoved(
            sender: ObservableList<T>?,
            positionStart: Int,
            itemCount: Int
        ) {}
    })

    /**
     * Add callback which will be invoked on any change below: Use with lists instead of [ObservableHelper.observe]
     * - any item changed
     * - any item inserted
     * - any item moved
     * - any item removed
     *
     * @param observableList List to observe
     * @param onChange Callback invoked on change
     */
    fun <T> addOnListChangedAllCallbacks(
        observableList: ObservableList<T>,
        onChange: (() -> Unit)?
    ) = observableList.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        // Unlike addOnListChangedCallback, every callback kind forwards to onChange, so one add or
        // remove triggers exactly one call.
        override fun onChanged(sender: ObservableList<T>?) {
            onChange?.invoke()
        }

        override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
            onChange?.invoke()
        }

        override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
            onChange?.invoke()
        }

        override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChange?.invoke()
        }

        override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
            onChange?.invoke()
        }
    })
}
