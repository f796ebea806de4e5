/*
 * Checks the search filter of AdapterCompanies on three fixed service agreements, without starting
 * the app. The adapter's completion listener counts finished filter runs in completed. The search
 * helper waits for that count to rise before the test reads filteredList, itemCount and
 * isSearchNotFound. Clicks are ignored because only filtering is tested.
 */
package com.dalbenia.smartapprove.companySelection

import android.app.Application
import android.os.Looper
import android.view.View
import com.dalbenia.smartapprove.companySelection.adapter.AdapterCompanies
import com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany
import com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanySearchTest {

    /**
     * Counts calls to onFilterCompleted; search compares against the count to know when its own
     * filter run has ended.
     */
    private var completed = 0

    private val adapter = AdapterCompanies(
        listOf(
            ServiceAgreementsData("Alpha Traders", "sa-1"),
            ServiceAgreementsData("Beta Foods", "sa-2"),
            ServiceAgreementsData("Alphabet Ltd", "sa-3")
        ),
        object : ListenerOnClickCompany {
            override fun onItemClicked(view: View, layoutPosition: Int, data: ServiceAgreementsData?) {}
        },
        object : ListenerSearchCompletion {
            override fun onFilterCompleted() {
                completed++
            }
        }
    )

    // The filter works on its own thread and publishes on the main looper
    private fun search(text: String) {
        val before = completed
        adapter.filter.filter(text)
        val deadline = System.currentTimeMillis() + 5000
        // Idling the main looper delivers the published results. The loop gives up after 5
        // seconds, and the assertions that follow then report the failure.
        while (completed == before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun searchKeepsTheMatchingCompanies() {
        assertEquals(3, adapter.itemCount)

        // The lower-case query still matches both names that begin with "Alpha", so matching
        // ignores case, and sa-1 stays ahead of sa-3 as in the source list.
        search("alpha")
        assertEquals(listOf("sa-1", "sa-3"), adapter.filteredList.map { (it as ServiceAgreementsData).serviceAgreementId })
        assertFalse(adapter.isSearchNotFound)

        // A query with no matches empties the list and also sets the not-found flag.
        search("gamma")
        assertEquals(0, adapter.itemCount)
        assertTrue(adapter.isSearchNotFound)

        // An empty query brings back all three companies.
        search("")
        assertEquals(3, adapter.itemCount)
    }
}
