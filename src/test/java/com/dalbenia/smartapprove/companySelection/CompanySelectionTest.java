/*
 * Follows a user with several companies from login through the company picker. Searching narrows
 * the picker, picking a company shows that company's approvals, and the Change action moves to
 * another company's approvals. Every check reads the screen through AppRun's text, view and row
 * lookups.
 */
package com.dalbenia.smartapprove.companySelection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
    public void userWithSeveralCompaniesSearchesPicksOneAndChangesToAnother() {
        AppRun app = AppRun.registeredAndLoggedIn();
        app.companySelection();
        assertTrue(app.texts().contains("Dodo Bakery Co"));
        assertFalse(app.texts().contains("Eureka Holdings Ltd"));

        // The upper-case query still finds Coral Reef and hides the rows that do not match.
        app.type(R.id.editText, "CORAL");
        assertTrue(app.texts().contains("Coral Reef Logistics Ltd"));
        assertFalse(app.texts().contains("Dodo Bakery Co"));
        // The query is cleared so the full list is back before a company is picked.
        app.type(R.id.editText, "");
        app.closeDialog();

        app.pickCompany("Coral Reef Logistics Ltd");
        assertTrue(app.texts().contains("Coral Reef Logistics Ltd"));
        // This amount belongs to Coral Reef's approvals; the end of the test checks that it is
        // gone after the switch.
        assertNotNull(app.row(R.id.rvPayments, "MUR 740.00"));

        assertEquals("Change", ((TextView) app.view(R.id.changeTv)).getText().toString());
        app.click(R.id.changeTv);
        app.until("company picker", () -> app.texts().contains("Change company"));
        app.row(R.id.rv, "Blue Lagoon Trading Ltd").performClick();
        app.until("Blue Lagoon's approvals", () -> app.texts().contains("From: Blue Lagoon Trading Ltd"));
        // Waiting 2 seconds lets the switch finish loading before the dialog is closed.
        app.settle(2000);
        app.closeDialog();
        // The header name and the list both have to follow the newly picked company.
        assertEquals("Blue Lagoon Trading Ltd", ((TextView) app.view(R.id.nameTv)).getText().toString());
        assertNotNull(app.row(R.id.rvPayments, "Sugar Cane Supplies"));
        assertNull(app.row(R.id.rvPayments, "MUR 740.00"));
    }
}
