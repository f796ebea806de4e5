package com.dalbenia.smartapprove.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalbenia.smartapprove.AppRun;
import com.dalbenia.smartapprove.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import standin.StandInServer;

/**
 * The batch tab and details are Compose screens. After another test of the same JVM had composed,
 * they no longer recomposed (Compose keeps process-wide state), so they run in a class of their own.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BatchApprovalTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void aBatchOrderIsApproved() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        app.until("tabs", () -> app.composeTexts().contains("Batch"));
        assertTrue(app.tap("Batch"));
        app.until("batch list", () -> app.composeTexts().contains("salaries_december.csv"));
        app.settle(3000);
        app.closeDialog();
        // The list shows what fits under the tabs: the second order is scrolled to, as a user does.
        ((androidx.recyclerview.widget.RecyclerView) app.view(R.id.rvBatch)).scrollToPosition(1);
        app.until("second batch order", () -> app.composeTexts().contains("supplier_payments_week_50.csv"));
        assertTrue(app.tap("supplier_payments_week_50.csv"));
        app.until("batch details", () -> app.composeTexts().contains("Number of transactions: 6"));
        assertTrue(app.tap("Approve"));
        // button1 is the positive button of an Android AlertDialog. The submit on
        // tvPaymentsRejectReasonSubmit follows it before the approval text is awaited.
        app.click(android.R.id.button1);
        app.click(R.id.tvPaymentsRejectReasonSubmit);
        app.until("approved", () -> app.texts().contains("Batch approved"));
        assertEquals("ACCEPTED", StandInServer.start().bank().batch("any", "BO-2002").status);
    }
}
