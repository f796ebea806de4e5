/*
 * Models list rows as either section headers or country rows; areTheSame tells whether two items
 * stand for the same row, and the plus operators start item lists.
 */
package com.galdalor.android.design.phone.countries.list.adapter.item

internal sealed class ListItem {

    abstract fun areTheSame(other: ListItem): Boolean

    abstract class Header(val title: String) : ListItem(), Comparable<Header> {
        override fun areTheSame(other: ListItem): Boolean {
            // Header is abstract, so two headers match only when they are the same concrete
            // subclass and have equal titles.
            return this::class == other::class &&
                    (other as Header).title == title
        }
    }

    data class Content(val countryCode: String) : ListItem() {
        override fun areTheSame(other: ListItem): Boolean {
            return this::class == other::class && (other as Content).countryCode == countryCode
        }
    }

    operator fun plus(element: ListItem): List<ListItem> = listOf(this, element)

    operator fun plus(elements: List<ListItem>): List<ListItem> = listOf(this).plus(elements)
}
