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
import org.robolectric.annotation.ConscryptMode;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ApprovalsTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    private static String status(String orderId) {
        return StandInServer.start().bank().order("any", orderId).status;
    }

    /** Opens the row's detail, then its button, the confirmation and the comment screen, whose Submit it returns. */
    private static View decide(AppRun app, String row, int button) {
        app.row(R.id.rvPayments, row).performClick();
        app.settle(2000);
        app.click(button);
        app.click(android.R.id.button1);
        return app.view(R.id.tvPaymentsRejectReasonSubmit);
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
        assertFalse(submit.isEnabled());
        app.type(R.id.edittext, "Wrong amount");
        assertTrue(submit.isEnabled());
        app.click(R.id.tvPaymentsRejectReasonSubmit);
        app.until("rejected", () -> app.texts().contains("Payment rejected"));
        assertEquals("REJECTED", status("PO-1002"));
        app.click(R.id.button);

        app.tab(R.id.navigationApprovals);
        app.closeDialog();
        assertNull(app.row(R.id.rvPayments, "Sugar Cane Supplies"));

        decide(app, "MUR 850.00", R.id.tvPaymentsDetailApprove);
        app.click(R.id.tvPaymentsRejectReasonSubmit);
        app.until("approved", () -> app.texts().contains("Payment approved"));
        assertEquals("ACCEPTED", status("PO-1001"));
        app.click(R.id.button);
        app.tab(R.id.navigationApprovals);
        app.closeDialog();
        assertNull(app.row(R.id.rvPayments, "MUR 850.00"));
    }

    @Test
    public void listPagesOnScrollAndOffersRetryWhenTheServerFails() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        RecyclerView list = app.view(R.id.rvPayments);
        int firstPage = list.getAdapter().getItemCount();
        list.scrollToPosition(firstPage - 1);
        app.settle(3000);
        assertTrue(list.getAdapter().getItemCount() > firstPage);

        StandInServer.start().stop();
        app.tab(R.id.navigationApprovals);
        View retry = app.view(R.id.layoutPaymentsRetry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        StandInServer.start();
        retry.findViewById(R.id.action_text_view).performClick();
        app.settle(3000);
        app.closeDialog();
        assertEquals(View.GONE, retry.getVisibility());
        assertTrue(app.row(R.id.rvPayments, "Sugar Cane Supplies") != null);
    }
}
