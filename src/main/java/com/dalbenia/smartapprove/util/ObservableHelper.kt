/*
 * Wraps data-binding callback registration so callers pass a plain lambda instead of implementing
 * callback classes. The Observable variants fire on every property change, whatever its id. The
 * list variant forwards each kind of list change to the same lambda and also runs it once right
 * away.
 */
package com.dalbenia.smartapprove.util

import androidx.databinding.Observable
import androidx.databinding.ObservableList

object ObservableHelper {
    /**
     * Same behaviour as observe(Observable), but the lambda may return a nullable value, which is
     * discarded.
     */
    fun addOnPropertyChangedListener(
        observable: Observable,
        onPropertyChanged: (() -> Unit?)?
    ) = observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            onPropertyChanged?.invoke()
        }
    })

    /**
     * Calls onChange callback on any change of observable's properties
     *
     * * Does not handle ObservableList
     */
    fun observe(
        observable: Observable,
        onChange: (() -> Unit)?
    ) {
        observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                onChange?.invoke()
            }
        })
    }

    /**
     * Calls onChange callback on any change of observable's list properties, also fires onChange callback on setup!
     *
     * * Does not handle Observable
     */
    fun <T> observe(
        observableList: ObservableList<T>,
        onChange: (() -> Unit)?
    ) {
        // The position and count arguments are dropped, so the lambda cannot tell which items
        // changed or how.
        observableList.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableList<T>>() {
            override fun onChanged(sender: ObservableList<T>?) {
                onChange?.invoke()
            }

            override fun onItemRangeChanged(
                sender: ObservableList<T>?,
                positionStart: Int,
                itemCount: Int
            ) {
                onChange?.invoke()
            }

            override fun onItemRangeInserted(
                sender: ObservableList<T>?,
                positionStart: Int,
                itemCount: Int
            ) {
                onChange?.invoke()
            }

            override fun onItemRangeMoved(
                sender: ObservableList<T>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                onChange?.invoke()
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<T>?,
                positionStart: Int,
                itemCount: Int
            ) {
                onChange?.invoke()
            }
        })
        // Runs after registration so the caller handles the list's current contents without
        // waiting for a change; a null onChange makes this a no-op.
        onChange?.invoke()
    }
}
