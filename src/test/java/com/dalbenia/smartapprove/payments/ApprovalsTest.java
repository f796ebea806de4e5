/*
 * Covers the approvals list in the Blue Lagoon company from end to end. It tests the detail view,
 * rejecting with a reason, approving, paging and retry, MPIN signing above a limit, approving
 * several payments together, payments to flagged beneficiaries, and pending confirmations after
 * login. The helpers build on each other: press opens a row and confirms a button, decide also
 * returns the Submit button of the comment screen, approveSelected prepares several payments, sign
 * enters the MPIN digits, and assertGoneFromTheList leaves the success screen and checks the list.
 * Outcomes are read back from the bank that StandInServer holds, by order and confirmation ids.
 */
package com.dalbenia.smartapprove.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbenia.smartapprove.AppRun;
import com.dalbenia.smartapprove.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import standin.Bank;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ApprovalsTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    private static String status(String orderId) {
        // Reads an order's status from the server's bank, passing "any" as the first argument, as
        // every order lookup in this class does.
        return StandInServer.start().bank().order("any", orderId).status;
    }

    /** Opens the row's detail, then its button and the confirmation. */
    private static void press(AppRun app, String row, int button) {
        app.row(R.id.rvPayments, row).performClick();
        // The 2-second wait lets the detail load before its button is clicked.
        app.settle(2000);
        app.click(button);
        // The positive button accepts the confirmation dialog that the detail button opens.
        app.click(android.R.id.button1);
    }

    /** Opens the row's detail, then its button, the confirmation and the comment screen, whose Submit it returns. */
    private static View decide(AppRun app, String row, int button) {
        press(app, row, button);
        // Returning Submit lets the caller check whether it is enabled before clicking, as the
        // rejection test does.
        return app.view(R.id.tvPaymentsRejectReasonSubmit);
    }

    /** Selects the rows on the approvals list and opens their multiple detail for approval, once it has loaded. */
    private static void approveSelected(AppRun app, String... rows) {
        app.click(R.id.tvSelectMultiple);
        // Multi-select is switched on first, so each row click adds that row to the selection
        // instead of opening its detail.
        for (String row : rows) app.row(R.id.rvPayments, row).performClick();
        app.click(R.id.approveButton);
        // The detail's button becomes enabled only once the detail has loaded, so waiting for it
        // keeps the next click from landing too early.
        app.until("loaded", () -> app.view(R.id.button).isEnabled());
    }

    @Test
    public void detailShowsThePaymentAndRejectingWithAReasonOrApprovingTakesItOffTheList() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        app.row(R.id.rvPayments, "Sugar Cane Supplies").performClick();
        app.settle(2000);
        assertTrue(app.texts().contains("MUR 2,087.50"));
        assertTrue(app.texts().contains("Invoice 20401"));
        app.click(R.id.imgPaymentDetailBack);

        View submit = decide(app, "Sugar Cane Supplies", R.id.tvPaymentsDetailReject);
        // Rejecting needs a reason: Submit stays disabled until text is typed.
        assertFalse(submit.isEnabled());
        app.type(R.id.edittext, "Wrong amount");
        assertTrue(submit.isEnabled());
        app.click(R.id.tvPaymentsRejectReasonSubmit);
        app.until("rejected", () -> app.texts().contains("Payment rejected"));
        // PO-1002 is the Sugar Cane Supplies order, now recorded on the server as REJECTED.
        assertEquals("REJECTED", status("PO-1002"));
        assertGoneFromTheList(app, "Sugar Cane Supplies");

        // Approving needs no reason, so Submit is clicked straight away. MUR 850.00 is order
        // PO-1001.
        decide(app, "MUR 850.00", R.id.tvPaymentsDetailApprove);
        app.click(R.id.tvPaymentsRejectReasonSubmit);
        app.until("approved", () -> app.texts().contains("Payment approved"));
        assertEquals("ACCEPTED", status("PO-1001"));
        assertGoneFromTheList(app, "MUR 850.00");
    }

    @Test
    public void listPagesOnScrollAndOffersRetryWhenTheServerFails() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        RecyclerView list = app.view(R.id.rvPayments);
        // The count before scrolling is the size of the first page.
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling to the last loaded row makes the list fetch the next page, so the count has to
        // grow.
        list.scrollToPosition(firstPage - 1);
        app.settle(3000);
        assertTrue(list.getAdapter().getItemCount() > firstPage);

        // With the server stopped, reopening the tab fails to load and shows the retry layout. The
        // server is started again before retry is pressed.
        StandInServer.start().stop();
        app.tab(R.id.navigationApprovals);
        View retry = app.view(R.id.layoutPaymentsRetry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        StandInServer.start();
        // The retry action is the text view inside the retry layout.
        retry.findViewById(R.id.action_text_view).performClick();
        app.settle(3000);
        app.closeDialog();
        // After a successful reload the retry layout is gone and the rows are back.
        assertEquals(View.GONE, retry.getVisibility());
        assertTrue(app.row(R.id.rvPayments, "Sugar Cane Supplies") != null);
    }

    /** Leaves the success screen and checks the decided payment is off the approvals list. */
    private static void assertGoneFromTheList(AppRun app, String rowText) {
        // The button on the success screen leaves it. The approvals tab is then reopened and any
        // dialog closed before the row is looked for.
        app.click(R.id.button);
        app.tab(R.id.navigationApprovals);
        app.closeDialog();
        assertNull(app.row(R.id.rvPayments, rowText));
    }

    private static Bank bank() {
        return StandInServer.start().bank();
    }

    /** Types the MPIN into the four boxes of the signing screen. */
    private static void sign(AppRun app, String mpin) {
        app.until("MPIN screen", () -> app.shows(R.id.etMpin1));
        // The MPIN must have at least four characters, or substring throws. Each digit goes into
        // its own box, in order.
        int[] boxes = {R.id.etMpin1, R.id.etMpin2, R.id.etMpin3, R.id.etMpin4};
        for (int i = 0; i < boxes.length; i++) app.type(boxes[i], mpin.substring(i, i + 1));
        // The wait lets the app check the MPIN before the caller reads the result.
        app.settle(2000);
    }

    @Test
    public void approvingOverTheSigningLimitAsksForTheMpinRefusesAWrongOneAndSignsWithTheRightOne() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        // MUR 15,700.00 is order PO-1013, which is above the signing limit, so Submit leads to the
        // MPIN screen.
        decide(app, "MUR 15,700.00", R.id.tvPaymentsDetailApprove);
        app.click(R.id.tvPaymentsRejectReasonSubmit);
        sign(app, "1357");
        assertTrue(app.texts().contains("Incorrect MPIN. 2 attempts remaining."));
        // A wrong signing MPIN leaves the order ENTERED on the server.
        assertEquals("ENTERED", status("PO-1013"));
        app.click(android.R.id.button1);
        // The error dialog is dismissed first, and then the correct MPIN completes the approval.
        sign(app, AppRun.MPIN);
        app.until("approved", () -> app.texts().contains("Payment approved"));
        assertEquals("ACCEPTED", status("PO-1013"));
        assertGoneFromTheList(app, "MUR 15,700.00");
    }

    @Test
    public void aThirdWrongSigningMpinLeadsToRegisteringTheDeviceAgain() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        decide(app, "MUR 15,700.00", R.id.tvPaymentsDetailApprove);
        app.click(R.id.tvPaymentsRejectReasonSubmit);
        // Three wrong MPINs, with the error dialog dismissed between them, use up the attempts.
        // The third one leads to the deregistered screen instead of another error.
        sign(app, "1357");
        app.click(android.R.id.button1);
        sign(app, "1357");
        assertTrue(app.texts().contains("Incorrect MPIN. 1 attempt remaining."));
        app.click(android.R.id.button1);
        sign(app, "1357");
        app.until("register again", () -> app.screen().equals("accountDeregisteredScreen"));
        assertTrue(app.texts().contains("Register again"));
        // The order is still ENTERED: the failed signing never approved it.
        assertEquals("ENTERED", status("PO-1013"));
    }

    /** A screen tall enough for the list to keep rows under the multi-select bar. */
    @Test
    @Config(qualifiers = "h800dp")
    public void severalSelectedPaymentsAreApprovedTogether() {
        // MUR 850.00 and MUR 2,087.50 are orders PO-1001 and PO-1002, whose statuses are checked
        // at the end.
        AppRun app = AppRun.inCompany("Blue Lagoon");
        approveSelected(app, "MUR 850.00", "MUR 2,087.50");
        // The approve button shows how many payments are selected.
        assertTrue(app.texts().contains("Approve all (2)"));
        // The approve button, its confirmation and the comment screen's Submit are the same three
        // steps as for a single payment, and here no MPIN is asked for.
        app.click(R.id.button);
        app.click(android.R.id.button1);
        app.click(R.id.tvPaymentsRejectReasonSubmit);
        app.until("approved", () -> app.texts().contains("Payments approved"));
        assertEquals("ACCEPTED", status("PO-1001"));
        assertEquals("ACCEPTED", status("PO-1002"));
    }

    /** The beneficiary alert's Continue leads to the comment screen, whose Submit approves; alone and among selected payments. */
    @Test
    @Config(qualifiers = "h800dp")
    public void paymentsToFlaggedBeneficiariesAreApprovedAfterTheAlert() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        // press is used instead of decide because the beneficiary alert comes before the comment
        // screen.
        press(app, "MUR 3,325.00", R.id.tvPaymentsDetailApprove);
        assertTrue(app.texts().contains("The beneficiary is in a sanctioned country. Do you want to continue?"));
        app.click(R.id.tvPaymentsBAContinue);
        app.click(R.id.tvPaymentsRejectReasonSubmit);
        app.until("approved", () -> app.texts().contains("Payment approved"));
        // PO-1003 is the flagged payment, and it is accepted once the alert has been passed.
        assertEquals("ACCEPTED", status("PO-1003"));
        assertGoneFromTheList(app, "MUR 3,325.00");

        // MUR 13,225.00 is order PO-1011, a flagged payment. With more than one payment selected
        // the alert speaks of beneficiaries in the plural, and this batch also asks for the MPIN.
        approveSelected(app, "MUR 850.00", "MUR 13,225.00");
        app.click(R.id.button);
        app.click(android.R.id.button1);
        assertTrue(app.texts().contains("Some beneficiaries are in sanctioned countries."));
        app.click(R.id.tvPaymentsBAContinue);
        app.click(R.id.tvPaymentsRejectReasonSubmit);
        sign(app, AppRun.MPIN);
        app.until("approved", () -> app.texts().contains("Payments approved"));
        assertEquals("ACCEPTED", status("PO-1001"));
        assertEquals("ACCEPTED", status("PO-1011"));
    }

    @Test
    public void pendingConfirmationsShownAfterLoginAreApprovedWithTheMpinOrDeclinedAndAContactUpdateShowsItsLabels() {
        // Pending confirmations appear as sheets one after another after login, each opened with
        // btnPaymentsViewPayment.
        AppRun app = AppRun.registeredAndLoggedIn();
        app.until("pending sheet", () -> app.shows(R.id.btnPaymentsViewPayment));
        assertTrue(app.texts().contains("Harbour Electrical Works"));
        app.click(R.id.btnPaymentsViewPayment);
        app.click(R.id.tvPaymentsDetailAuthorise);
        sign(app, AppRun.MPIN);
        app.until("authorised", () -> app.texts().contains("Payment authorised"));
        // Authorising with the MPIN marks confirmation CNF-1 APPROVED and its order PO-1017
        // ACCEPTED.
        assertEquals("APPROVED", bank().confirmation("CNF-1").status);
        assertEquals("ACCEPTED", status("PO-1017"));

        app.click(R.id.button);
        // Leaving the success screen brings up the next pending sheet, which is for a batch.
        app.until("next pending sheet", () -> app.texts().contains("Batch pending authorisation"));
        app.click(R.id.btnPaymentsViewPayment);
        app.click(R.id.tvPaymentsDetailAuthorise);
        app.until("MPIN screen", () -> app.shows(R.id.etMpin1));
        // Closing the MPIN screen and confirming declines the confirmation: CNF-2 becomes REJECTED
        // while batch BO-2001 stays ENTERED.
        app.click(R.id.iv_close);
        app.click(android.R.id.button1);
        app.settle(2000);
        assertEquals("REJECTED", bank().confirmation("CNF-2").status);
        assertEquals("ENTERED", bank().batch("any", "BO-2001").status);

        // The third sheet is a contact details update. Its labels and values come out of texts
        // joined by a newline, as with the mobile number and the new name.
        app.until("contact update sheet", () -> app.texts().contains("Contact details"));
        assertTrue(app.texts().contains("Mobile number\n57712345"));
        app.click(R.id.btnPaymentsViewPayment);
        app.until("contact update", () -> app.texts().contains("Name\nPriya Ramsamy"));
        app.click(R.id.tvPaymentsDetailAuthorise);
        sign(app, AppRun.MPIN);
        app.until("updated", () -> app.texts().contains("Contact details updated"));
        assertEquals("APPROVED", bank().confirmation("CNF-3").status);
    }
}
