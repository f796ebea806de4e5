/*
 * Plain JUnit tests of the three steps PbApiHelper.Helper takes with batch orders: parsing a JSON
 * response into BatchOrder objects, keeping the orders the user can approve, and ordering them by
 * requested execution date. Each test body runs inside runBlocking, which blocks until the
 * coroutine finishes.
 */
package com.dalbenia.smartapprove.payments.view.batch.helpers

import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PbApiHelperTest {

    /**
     * Builds one order's JSON from its id, date and approval flag. The same flag sets canReject;
     * every other field is fixed, so the assertions on the first order can name exact values.
     */
    private fun order(id: String, date: String, canApprove: Boolean) = """
        {"account":{"arrangementId":"ARR-1","identification":{"identification":"000123","schemeName":"BBAN"},"name":"Acme"},
         "additions":{"channelId":"WEB","purposeCode":"SAL"},
         "approval":{"canApprove":$canApprove,"canReject":$canApprove,"status":"PENDING",
                     "records":[{"id":"r1","userId":"u1","status":"APPROVED"}]},
         "id":"$id","name":"Salaries $id","requestedExecutionDate":"$date","status":"ENTERED",
         "totalInstructedAmount":{"amount":"1500.00","currencyCode":"EUR"},"totalTransactionsCount":3,"type":"SALARIES"}
    """

    @Test
    fun batchOrderListResponseIsReadFilteredAndOrdered() = runBlocking {
        // Three orders whose dates rise with their ids; only the middle one cannot be approved.
        val response = """{"batchOrders":[${order("b1", "2026-01-05", true)},${order("b2", "2026-01-09", false)},
            ${order("b3", "2026-01-20", true)}],"creditDebitMixedIndicator":"false","totalBatchOrders":3}"""

        val orders = PbApiHelper.Helper.getBatchOrdersFromResponse(response)!!
        assertEquals(3, orders.size)
        // The nested account, amount and approval records must all be read, not only the top-level
        // fields.
        assertEquals("Acme", orders[0].account.name)
        assertEquals("000123", orders[0].account.identification.identification)
        assertEquals("1500.00", orders[0].totalInstructedAmount.amount)
        assertEquals("u1", orders[0].approval.records[0].userId)

        // Filtering drops b2, and the ordering puts the latest date first, so b3 comes before b1.
        val approvable = PbApiHelper.Helper.getCanApproveFiltered(orders)!!
        val ordered = PbApiHelper.Helper.getOrderedByApprovalDate(approvable)!!
        assertEquals(listOf("b3", "b1"), ordered.map { it.id })
    }

    @Test
    fun ordersWithNoUsableDateComeAfterTheDatedOnes() = runBlocking {
        // Only the date is given, so BatchOrder's defaults must allow building it from that field
        // alone.
        val orders = listOf("2024-05-01", "", "2024-05-03").map { BatchOrder(requestedExecutionDate = it) }
        val ordered = PbApiHelper.Helper.getOrderedByApprovalDate(orders)!!
        // The dated orders are still latest first, and the empty date goes last instead of
        // failing.
        assertEquals(listOf("2024-05-03", "2024-05-01", ""), ordered.map { it.requestedExecutionDate })
    }

    @Test
    fun responseThatIsNotJsonGivesNull() = runBlocking {
        // A body that is not JSON gives null rather than an exception.
        assertNull(PbApiHelper.Helper.getBatchOrdersFromResponse("<html>gateway error</html>"))
    }
}
