package com.dalbenia.smartapprove.design.component.list.adapter

/**
 * An item that MCBBaseSearchAdapter can match against the search text.
 */
interface MCBSearchItem {
    /**
     * The query may match any part of this text, ignoring case.
     */
    fun getSearchableText(): String
}
