/*
 * Drives the app by synthetic touches through registration, OTP, MPIN creation, login, company
 * choice, the approvals list, the dashboard filter and the settings terms. Every touch goes
 * through touch, which asserts that the control has a size, that its middle lies inside the root
 * view and that a hit test by reached lands on the control or inside it, and only then sends the
 * down and up events. Each step waits with until for the next screen before it touches anything on
 * it.
 */
package com.dalbenia.smartapprove;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.StandInServer;

/** The ways in from the first screen, by touch, on a phone of 360 by 740 dp with the app's layouts drawn. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @After
    public void tearDown() {
        // JUnit runs this even after an assertion fails partway through the walk, so the app run
        // is stopped after every test.
        AppRun.stop();
    }

    @Test
    public void everyControlOnTheWayInHasASizeLiesOnTheScreenAndTakesATouch() {
        AppRun app = AppRun.start().signedApp();
        touch(app, R.id.btnOnBoardingRegister);
        app.until("username screen", () -> app.shows(R.id.edtRegisterEmailMobile));
        app.type(R.id.edtRegisterEmailMobile, AppRun.USER);
        app.type(R.id.edtRegisterPassword, AppRun.PASSWORD);
        touch(app, R.id.btnRegisterLogin);
        app.until("step guide", () -> app.shows(R.id.btnStepGuidanceStart));
        touch(app, R.id.btnStepGuidanceStart);
        app.until("OTP channels", () -> app.shows(R.id.btnRegistrationOTPChannelSelectionContinue));
        touch(app, app.row(com.dalbenia.component.R.id.recyclerChannelSelection, ""));
        touch(app, R.id.btnRegistrationOTPChannelSelectionContinue);
        app.until("OTP entry", () -> app.shows(R.id.mcbPinViewOTP));
        touchPin(app, R.id.mcbPinViewOTP);
        app.typePin(R.id.mcbPinViewOTP, StandInServer.start().identity().sentOtps.get(AppRun.USER)[1]);
        touch(app, R.id.btnOTPAuthenticate);
        app.until("device verified", () -> app.shows(R.id.btnOTPSuccessfulContinue));
        touch(app, R.id.btnOTPSuccessfulContinue);
        app.until("MPIN creation", () -> app.shows(R.id.mcbPinViewCreateConfirmMPIN));
        // The same pin view and button serve both passes, so the loop touches, types and submits
        // the same MPIN twice.
        for (int i = 0; i < 2; i++) {
            touchPin(app, R.id.mcbPinViewCreateConfirmMPIN);
            app.typePin(R.id.mcbPinViewCreateConfirmMPIN, AppRun.MPIN);
            touch(app, R.id.btnCreateConfirmMPIN);
        }
        app.until("registration success", () -> app.shows(R.id.btnRegistrationSuccessLogin));
        touch(app, R.id.btnRegistrationSuccessLogin);
        app.until("login screen", () -> app.shows(R.id.mcbPinViewLogin));
        touchPin(app, R.id.mcbPinViewLogin);
        app.logIn(AppRun.MPIN);

        app.companySelection();
        touch(app, app.row(R.id.rv, "Blue Lagoon"));
        app.until("approvals", () -> app.screen().equals("pagerJourney"));
        app.settle(3000);
        app.closeDialog();
        touch(app, app.row(R.id.rvPayments, "MUR 850.00"));
        app.until("payment detail", () -> app.shows(R.id.imgPaymentDetailBack));
        touch(app, R.id.imgPaymentDetailBack);
        app.until("approvals", () -> app.shows(R.id.rvPayments));

        touch(app, R.id.navigationDashboard);
        touch(app, R.id.constraintDashboardFilter);
        app.until("filter", () -> app.shows(R.id.tvDashboardFilterApply));
        touch(app, R.id.imgBackDashboardFilter);
        // The finger aims at the row's subParentLayout child, not at the row itself, so the checks
        // and the touch use that child's middle.
        touch(app, app.row(R.id.rvDashboard, "MUR 3,325.00").findViewById(R.id.subParentLayout));
        app.until("payment detail", () -> app.shows(R.id.imgPaymentDetailBack));
        touch(app, R.id.imgPaymentDetailBack);

        touch(app, R.id.navigationSettings);
        touch(app, R.id.tncView);
        app.until("terms", () -> app.dialogShowing());
    }

    private static void touchPin(AppRun app, int pinViewId) {
        touch(app, ((View) app.view(pinViewId)).findViewById(com.dalbenia.component.R.id.clickViewPinView));
    }

    private static void touch(AppRun app, int id) {
        touch(app, app.view(id));
    }

    /** A finger on the control's middle: the control has a size, lies on the screen and is what the touch reaches. */
    private static void touch(AppRun app, View control) {
        assertNotNull("no such row on " + app.screen(), control);
        // getId() is -1 (NO_ID) for a view without an id, so the check is > 0, and such views fall
        // back to toString() in the failure messages.
        String name = control.getId() > 0 ? control.getResources().getResourceEntryName(control.getId()) : control.toString();
        View root = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // These are window coordinates of the centre: a 320 by 48 px control at (20, 100) gives
        // (180, 124), which is checked against the root's size and sent to the root.
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(name + " is off the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View reached = reached(root, x, y);
        // The walk climbs parents from the hit view and stops at control. If nothing clickable was
        // hit, or the climb leaves the view tree (a parent that is not a View), v becomes null and
        // the assertion fails. So the test passes only when control is the hit view or one of its
        // ancestors.
        for (View v = reached; v != control; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            assertTrue(name + " is covered by " + reached, v != null);
        long now = SystemClock.uptimeMillis();
        // Both events carry the same down time, and the up is stamped 50 ms later. settle(1000)
        // then gives the app time to react before the next step.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle(1000);
    }

    /** The clickable view that a touch at the point (in the window) goes to: the topmost child that holds the point, as a ViewGroup hands it on. */
    private static View reached(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(((ViewGroup) view).getChildAt(i));
            // Sorting by Z ascending and scanning from the end tries the highest child first.
            // Because List.sort is stable, children with equal Z keep their order, so the later
            // one in the child list is tried first.
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                if (child.getVisibility() == View.VISIBLE && x >= at[0] && y >= at[1] && x < at[0] + child.getWidth() && y < at[1] + child.getHeight()) {
                    View found = reached(child, x, y);
                    if (found != null) return found;
                }
            }
        }
        // A view with nothing clickable under the point returns null, so the caller goes on to the
        // next lower sibling that holds the point.
        return view.isClickable() ? view : null;
    }
}
