package com.dalbenia.smartapprove.companySelection;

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
public class CompanySelectionTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void userWithSeveralCompaniesSearchesAndPicksOne() {
        AppRun app = AppRun.registeredAndLoggedIn();
        app.until("company selection", () -> app.screen().equals("companySelectionFragment") || app.screen().equals("paymentsPendingTransaction"));
        app.closeDialog();
        assertTrue(app.texts().contains("Dodo Bakery Co"));
        assertFalse(app.texts().contains("Eureka Holdings Ltd"));

        app.type(R.id.editText, "CORAL");
        assertTrue(app.texts().contains("Coral Reef Logistics Ltd"));
        assertFalse(app.texts().contains("Dodo Bakery Co"));
        app.type(R.id.editText, "");
        app.closeDialog();

        app.row(R.id.rv, "Coral Reef Logistics Ltd").performClick();
        app.until("approvals", () -> app.screen().equals("pagerJourney"));
        app.settle(2000);
        app.closeDialog();
        assertTrue(app.texts().contains("Coral Reef Logistics Ltd"));
        assertNotNull(app.row(R.id.rvPayments, "MUR 740.00"));
    }
}
