/*
 * Works ViewModelDashboardFilter directly on three payments. setup builds type options with counts
 * and status options, checking boxes and calling updateEnable or onClickApply changes the enabled
 * flags, and filter returns the payments that match. The test applies after each change before
 * calling filter, and clearing restores the full list.
 */
package com.dalbenia.smartapprove.dashboard

import android.app.Application
import com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboardFilter
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardFilterTest {

    private val payments = listOf(
        ModelPayments(id = "1", paymentType = "MCB_LGCY_XFER_OWN_ACC", status = "Processed"),
        ModelPayments(id = "2", paymentType = "MCB_DFT_STD", status = "Processed"),
        ModelPayments(id = "3", paymentType = "MCB_DFT_STD", status = "Rejected")
    )

    @Test
    fun typeAndStatusNarrowThePaymentsAndClearRestoresThem() {
        val filter = ViewModelDashboardFilter()
        filter.setup(payments)
        // Labels come from the payment type codes, and the counts are per type: one own-account
        // transfer (payment 1) and two standard transfers (payments 2 and 3).
        assertEquals(listOf("Own account transfer" to 1, "Other local bank transfer - Standard" to 2),
            filter.observerFilterPaymentType.map { it.label to it.count })
        assertEquals(listOf("Processed", "Rejected"), filter.observerFilterPaymentStatus.map { it.label })
        // Apply stays disabled while nothing is checked.
        assertFalse(filter.observerApplyEnable.get())

        filter.observerFilterPaymentType[1].isChecked = true
        filter.updateEnable()
        assertTrue(filter.observerApplyEnable.get())
        filter.onClickApply()
        // Type option 1 is the standard transfer, so payments 2 and 3 remain.
        assertEquals(listOf("2", "3"), filter.filter(payments).map { it.id })

        filter.observerFilterPaymentStatus[1].isChecked = true
        filter.onClickApply()
        // Adding the Rejected status narrows the result to payment 3, so type and status combine.
        // appliedCount is 2, one for each checked option.
        assertEquals(listOf("3"), filter.filter(payments).map { it.id })
        assertEquals(2, filter.appliedCount)

        filter.onClickClear()
        assertFalse(filter.observerClearEnable.get())
        // After clearing, Clear is disabled but Apply is still enabled, so the empty choice can be
        // applied; filter then returns the list unchanged.
        assertTrue(filter.observerApplyEnable.get())
        filter.onClickApply()
        assertEquals(payments, filter.filter(payments))
    }
}
