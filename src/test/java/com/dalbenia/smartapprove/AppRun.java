package com.dalbenia.smartapprove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbenia.smartapprove.main.MainActivity;
import com.galdalor.android.core.networking.error.ErrorResponseResolverRegistry;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Test helper: the app as a user runs it (the real SmartApproveApplication and MainActivity) on the
 * stand-in server, with the main looper and the app's background work given time to run.
 */
public final class AppRun {

    public final ActivityController<MainActivity> controller;

    private AppRun(ActivityController<MainActivity> controller) {
        this.controller = controller;
    }

    /** Starts the stand-in server, then MainActivity, and lets the splash finish. */
    public static AppRun start() {
        StandInServer.start();
        AppRun run = new AppRun(Robolectric.buildActivity(MainActivity.class).setup());
        run.settle(3000);
        return run;
    }

    /** Stops what outlives a test in this process: the server, the app's Koin graph and challenge resolvers. */
    public static void stop() {
        StandInServer.start().stop();
        ErrorResponseResolverRegistry.getInstance().unregister(401);
        ErrorResponseResolverRegistry.getInstance().unregister(403);
        if (GlobalContext.INSTANCE.getOrNull() != null) GlobalContext.INSTANCE.stopKoin();
    }

    public MainActivity activity() {
        return controller.get();
    }

    /** Runs the main looper and lets background threads work for about the given time. */
    public void settle(long millis) {
        for (long spent = 0; spent < millis; spent += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70));
            sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until the condition holds, failing after about ten seconds. */
    public void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) settle(100);
        if (!condition.getAsBoolean()) throw new AssertionError("Not reached: " + what + "; screen " + screen() + "\n" + texts());
    }

    public NavController navController() {
        return ((NavHostFragment) activity().getSupportFragmentManager().findFragmentById(R.id.appContents)).getNavController();
    }

    /** Resource name of the destination shown by the given controller (the root one by default). */
    public String screen(NavController controller) {
        NavDestination destination = controller.getCurrentDestination();
        return destination == null ? "none" : activity().getResources().getResourceEntryName(destination.getId());
    }

    public String screen() {
        return screen(navController());
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (found == null) found = activity().getWindow().getDecorView().findViewById(id);
        if (found == null) throw new AssertionError("No view " + activity().getResources().getResourceEntryName(id) + " on " + screen());
        return (T) found;
    }

    public void click(int id) {
        view(id).performClick();
        settle(300);
    }

    /** The back key: closes a dialog shown over the screen, else goes back on the screen. */
    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else activity().getOnBackPressedDispatcher().onBackPressed();
        settle(500);
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        settle(100);
    }

    /** The visible texts of the screen and of a dialog shown over it, one a line. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        texts(activity().getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("[dialog]\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
