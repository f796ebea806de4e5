package com.dalbenia.smartapprove.payments.view.multiple.uiHelpers

import android.content.Context
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailMultipleBinding
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import com.dalbenia.smartapprove.nodex.models.payment.multiple.PdMultiple
import com.dalbenia.smartapprove.payments.view.multiple.category.RvPdCategory
import com.dalbenia.smartapprove.payments.view.multiple.category.RvPdCategoryItem

/**
 * Helps with RecyclerView operations to form the category for one offs & standing orders.
 */
object PaymentMultipleRvCategoryHelper {

    /**
     * Sets up the category RecyclerView.
     */
    fun setup(
        context: Context,
        binding: FragmentPaymentsDetailMultipleBinding,
        pdMultiple: PdMultiple
    ) {
        val rvCategory = binding.rvCategory

        /**
         * Construct the category list, specifically to hold the payment details for one offs
         * and standing orders.
         */
        val categoryList = mutableListOf<RvPdCategoryItem>()

        /**
         * Initialise the one offs list for its payments and send it to the list above to be an accordian item.
         */
        val pdOneOffsList = arrayListOf<ModelPayments>()
        // Each payment falls into exactly one group by isStandingOrder, so the two group sizes
        // always add up to modelPayments.size.
        pdMultiple.modelPayments.forEach {
            if (!it.isStandingOrder) {
                pdOneOffsList.add(it)
            }
        }
        // Empty groups are left out; with no payments at all the adapter gets an empty list and
        // nothing is shown.
        if (pdOneOffsList.size > 0) {
            // One offs are added before standing orders, which fixes their display order.
            categoryList.add(
                RvPdCategoryItem(
                    name = context.getString(R.string.payment_multiple_category_one_offs),
                    items = pdOneOffsList
                )
            )
        }

        /**
         * Initialise the standing orders list for its payments and send it to the list above to be an accordian item.
         */
        val pdStandingOrderList = arrayListOf<ModelPayments>()
        pdMultiple.modelPayments.forEach {
            if (it.isStandingOrder) {
                pdStandingOrderList.add(it)
            }
        }
        if (pdStandingOrderList.size > 0) {
            categoryList.add(
                RvPdCategoryItem(
                    name = context.getString(R.string.payment_multiple_category_standing_orders),
                    items = pdStandingOrderList
                )
            )
        }

        // The click handler closes over categoryList, the same list the adapter was given, so
        // changing isExpanded here is what the adapter sees after the refresh.
        rvCategory.adapter = RvPdCategory(categoryList) {
            /**
             * When the category list items have been clicked, expand the details from the one the users selects,
             * & collapse the rest.
             */
            categoryList.forEach { item ->
                if (item.name == it.name) item.isExpanded = !it.isExpanded
                else item.isExpanded = false
            }

            // A full refresh is used because the item that collapses and the one that expands can
            // both change in one click.
            rvCategory.adapter?.notifyDataSetChanged()

            /**
             * Scroll up.
             */
            binding.nestedScrollView.smoothScrollTo(0, 0)
        }
    }
}
