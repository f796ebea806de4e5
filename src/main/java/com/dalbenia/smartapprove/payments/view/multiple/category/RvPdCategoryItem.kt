/*
 * Holds one category row: its name, its payments and whether it is expanded.
 */
package com.dalbenia.smartapprove.payments.view.multiple.category

import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments

data class RvPdCategoryItem(
    val name: String,
    val items: List<ModelPayments>,
    var isExpanded: Boolean = false
)
