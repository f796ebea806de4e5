/*
 * Checks the back key's path from a payment detail in the Coral Reef company. The first press
 * returns to the approvals list on the pager screen, with the row still there. The second press
 * finishes the activity.
 */
package com.dalbenia.smartapprove.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalbenia.smartapprove.AppRun;
import com.dalbenia.smartapprove.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PaymentDetailTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void theBackKeyOnAPaymentDetailReturnsToTheApprovalsListAndThenLeavesTheApp() {
        AppRun app = AppRun.inCompany("Coral Reef");
        app.row(R.id.rvPayments, "MUR 740.00").performClick();
        // The detail's back image showing means the detail has opened.
        app.until("payment detail", () -> app.shows(R.id.imgPaymentDetailBack));
        app.activity().onBackPressed();
        // The one-second wait lets the detail close before the screen is checked.
        app.settle(1000);
        assertEquals("pagerJourney", app.screen());
        assertFalse(app.shows(R.id.imgPaymentDetailBack));
        assertNotNull(app.row(R.id.rvPayments, "MUR 740.00"));

        // The list is the first screen of the session: its back key leaves the app.
        app.activity().onBackPressed();
        assertTrue(app.activity().isFinishing());
    }
}
