package com.dalbenia.smartapprove.payments.view.multiple.uiHelpers

import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailMultipleBinding
import com.dalbenia.smartapprove.nodex.models.payment.multiple.PdMultiple
import com.dalbenia.smartapprove.nodex.models.payment.multiple.PdMultipleRvItem
import com.dalbenia.smartapprove.payments.view.multiple.RvPdMultiple

/**
 * Helps with RecyclerView operations.
 */
object PaymentMultipleRvHelper {

    /**
     * Setup the main RecyclerView, holding currency and its amount in the multiple payment details.
     * Take pdMultiple & group by its payment details based on currency, & set this
     * as the adapter for RvPdMultiple.
     */
    fun setup(
        binding: FragmentPaymentsDetailMultipleBinding,
        pdMultiple: PdMultiple
    ) {
        val rv = binding.rv
        val currencyAmountList = mutableListOf<PdMultipleRvItem>()

        /**
         * This list of PdMultiple is iterated. If the currency code for that list item doesn't exist,
         * then create it. && if the currency code does exist, increaes that currencies amount.
         */
        pdMultiple.modelPayments.forEach {
            // A payment with no currency code or an unparsable amount is skipped, so it adds to
            // neither the total nor the count.
            val currency = it.totalAmount?.currencyCode
            // A null amount becomes the string "null" here, which fails to parse and is skipped by
            // the check below.
            val amount = it.totalAmount?.amount.toString().toBigDecimalOrNull()
            if (currency.isNullOrEmpty() || amount == null) {
                return@forEach
            }

            /**
             * If the item in the list doesn't have the same currency as the item in the mutable list,
             * then add this to the end of the mutable list.
             */
            if (currencyAmountList.any { currencyListItem -> currencyListItem.currency == currency }) {
                /**
                 * Add to the existing currency.
                 */
                val pdMultipleRvItem =
                    currencyAmountList.firstOrNull { currencyListItem -> currencyListItem.currency == currency }
                // The earlier any() check means this lookup finds an item, so the null check never
                // skips an amount.
                if (pdMultipleRvItem != null) {
                    pdMultipleRvItem.count = pdMultipleRvItem.count + 1
                    // BigDecimal addition keeps exact decimals; for example, 10.50 and 2.25 in the
                    // same currency give amount 12.75 with count 2.
                    pdMultipleRvItem.amount = pdMultipleRvItem.amount.add(amount)
                }
            } else {
                /**
                 * If an item doesn't exist in the mutable list, then create a new item for that currency.
                 */
                currencyAmountList.add(
                    PdMultipleRvItem(
                        count = 1,
                        currency = currency,
                        amount = amount
                    )
                )
            }
        }

        // Currencies keep the order in which they first appear in modelPayments.
        rv.adapter = RvPdMultiple(currencyAmountList)
    }
}
