/*
 * Runs the app logged in to the Blue Lagoon company and checks the dashboard tab. Its filter sheet
 * narrows the orders first by type and then also by status, and clearing it restores the full
 * count. Cancelling the beneficiary alert returns to the dashboard list. Counts are read from the
 * RecyclerView's adapter and rows are found by their text through AppRun.
 */
package com.dalbenia.smartapprove.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbenia.smartapprove.AppRun;
import com.dalbenia.smartapprove.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DashboardTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /**
     * Looks for the label in both the type list and the status list of the filter sheet, and
     * clicks the checkbox in each row that has it. A list without the label is skipped. The 300 ms
     * wait after each list lets the sheet react.
     */
    private static void check(AppRun app, String label) {
        for (int list : new int[]{R.id.rvDashboardFilterPaymentType, R.id.rvDashboardFilterPaymentStatus}) {
            android.view.View row = app.row(list, label);
            if (row != null) row.findViewById(R.id.checkBoxDashboardFilter).performClick();
            app.settle(300);
        }
    }

    @Test
    public void listsTheCompanysOrdersAndTheFilterNarrowsThemByTypeAndStatus() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        app.tab(R.id.navigationDashboard);
        app.closeDialog();
        RecyclerView orders = app.view(R.id.rvDashboard);
        // The unfiltered count is the baseline that the later checks compare against.
        int all = orders.getAdapter().getItemCount();
        assertNotNull(app.row(R.id.rvDashboard, "Other MCB credit card transfer"));

        app.click(R.id.constraintDashboardFilter);
        check(app, "Own account transfer");
        app.click(R.id.tvDashboardFilterApply);
        int own = ((RecyclerView) app.view(R.id.rvDashboard)).getAdapter().getItemCount();
        // Own account transfers are only part of the orders, so the count drops and the credit
        // card transfer row disappears.
        assertTrue(own < all);
        assertNull(app.row(R.id.rvDashboard, "Other MCB credit card transfer"));

        app.click(R.id.constraintDashboardFilter);
        check(app, "Processed");
        app.click(R.id.tvDashboardFilterApply);
        // Adding Processed must either leave text containing "No" on screen or fewer rows than the
        // type filter alone left.
        assertTrue(app.texts().contains("No") || ((RecyclerView) app.view(R.id.rvDashboard)).getAdapter().getItemCount() < own);

        app.click(R.id.constraintDashboardFilter);
        app.click(R.id.tvDashboardFilterClear);
        app.click(R.id.tvDashboardFilterApply);
        // Clear followed by Apply has to bring back exactly the starting count.
        assertEquals(all, ((RecyclerView) app.view(R.id.rvDashboard)).getAdapter().getItemCount());
    }

    @Test
    public void theBeneficiaryAlertsCancelReturnsToTheDashboard() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        app.tab(R.id.navigationDashboard);
        app.closeDialog();
        // This order's detail is opened through its parentLayout. Approving it raises the
        // beneficiary alert, and the first dialog's positive button confirms before the alert
        // appears.
        app.row(R.id.rvDashboard, "MUR 3,325.00").findViewById(R.id.parentLayout).performClick();
        app.settle(2000);
        app.click(R.id.tvPaymentsDetailApprove);
        app.click(android.R.id.button1);
        app.click(R.id.tvPaymentsBACancel);
        assertFalse(app.shows(R.id.tvPaymentsBACancel));
        assertTrue(app.shows(R.id.rvDashboard));
    }
}
