package com.dalbenia.smartapprove;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbenia.smartapprove.main.MainActivity;
import com.galdalor.android.core.networking.error.ErrorResponseResolverRegistry;
import com.galdalor.android.identity.BBAuthenticatorPresenter;
import com.galdalor.android.identity.fido.FidoUafFacetUtils;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;

import standin.StandInServer;

/**
 * Test helper: the app as a user runs it (the real SmartApproveApplication and MainActivity) on the
 * stand-in server, with the main looper and the app's background work given time to run.
 */
public final class AppRun {

    public final ActivityController<MainActivity> controller;
    private static AppRun current;

    private AppRun(ActivityController<MainActivity> controller) {
        this.controller = controller;
    }

    /** Starts the stand-in server, then MainActivity, and lets the splash finish. */
    public static AppRun start() {
        StandInServer.start();
        AppRun run = new AppRun(Robolectric.buildActivity(MainActivity.class).setup());
        current = run;
        run.settle(3000);
        return run;
    }

    public static final String USER = "priya.ramsamy", PASSWORD = "Approve#2024", MPIN = "2468";

    /** From the start, registers this device for USER through the screens (biometric declined), then logs in with the MPIN. */
    public static AppRun registeredAndLoggedIn() {
        return start().registerAndLogIn();
    }

    /** Registers this device for USER through the screens (biometric declined), then logs in with the MPIN. */
    public AppRun registerAndLogIn() {
        register(USER, PASSWORD, MPIN);
        logIn(MPIN);
        until("the screen after login", () -> !screen().equals("authenticationJourney"));
        settle(1000);
        return this;
    }

    /**
     * The app as released: signed with the stand-in's key, whose FIDO facet the sign-in stand-in
     * trusts as the real service trusts the released app's.
     */
    public AppRun signedApp() {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Path.of("stubs", "server", "standin", "standin.p12"))) {
                keys.load(in, "standin-pass".toCharArray());
            }
            PackageInfo info = shadowOf(activity().getPackageManager()).getInternalMutablePackageInfo(activity().getPackageName());
            info.signatures = new Signature[]{new Signature(keys.getCertificate(keys.aliases().nextElement()).getEncoded())};
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        StandInServer.start().identity().trustedFacets.add(FidoUafFacetUtils.getFacetID(activity()));
        return this;
    }

    /** Onboarding's Register, then username and password submitted. */
    public void submitCredentials(String user, String password) {
        click(R.id.btnOnBoardingRegister);
        until("username screen", () -> shows(R.id.edtRegisterEmailMobile));
        type(R.id.edtRegisterEmailMobile, user);
        type(R.id.edtRegisterPassword, password);
        click(R.id.btnRegisterLogin);
    }

    /** Onboarding's Register, then username and password and the first OTP channel, up to the OTP entry. */
    public void untilOtpEntry(String user, String password) {
        signedApp().submitCredentials(user, password);
        until("step guide", () -> shows(R.id.btnStepGuidanceStart));
        click(R.id.btnStepGuidanceStart);
        until("OTP channels", () -> shows(R.id.btnRegistrationOTPChannelSelectionContinue));
        click(R.id.btnRegistrationOTPChannelSelectionContinue);
        until("OTP entry", () -> shows(R.id.mcbPinViewOTP));
    }

    /** Onboarding's Register, then username and password, the first OTP channel and the OTP sent. */
    public void registerUntilVerified(String user, String password) {
        untilOtpEntry(user, password);
        typePin(R.id.mcbPinViewOTP, StandInServer.start().identity().sentOtps.get(user)[1]);
        click(R.id.btnOTPAuthenticate);
        until("device verified", () -> shows(R.id.btnOTPSuccessfulContinue));
        click(R.id.btnOTPSuccessfulContinue);
    }

    /** Registers the device from onboarding to the success screen's Log in. */
    public void register(String user, String password, String mpin) {
        registerUntilVerified(user, password);
        until("biometric or MPIN", () -> shows(R.id.btnRegistrationBiometricDoItLater) || shows(R.id.mcbPinViewCreateConfirmMPIN));
        if (shows(R.id.btnRegistrationBiometricDoItLater)) click(R.id.btnRegistrationBiometricDoItLater);
        createMpin(mpin);
        until("login screen", () -> shows(R.id.mcbPinViewLogin));
    }

    /** Creates and confirms the MPIN, then leaves the registration success screen by its Log in. */
    public void createMpin(String mpin) {
        until("MPIN creation", () -> shows(R.id.mcbPinViewCreateConfirmMPIN));
        typePin(R.id.mcbPinViewCreateConfirmMPIN, mpin);
        click(R.id.btnCreateConfirmMPIN);
        typePin(R.id.mcbPinViewCreateConfirmMPIN, mpin);
        click(R.id.btnCreateConfirmMPIN);
        until("registration success", () -> shows(R.id.btnRegistrationSuccessLogin));
        click(R.id.btnRegistrationSuccessLogin);
    }

    /** Types the MPIN on the login screen. */
    public void logIn(String mpin) {
        typePin(R.id.mcbPinViewLogin, mpin);
        settle(2000);
    }

    public boolean shows(int id) {
        Dialog dialog = topDialog();
        View found = dialog != null ? dialog.getWindow().getDecorView().findViewById(id) : activity().getWindow().getDecorView().findViewById(id);
        return found != null && found.isShown();
    }

    /** Stops what outlives a test in this process: the server, the app's Koin graph, challenge resolvers and the authenticators marked shown. */
    public static void stop() {
        // The activity ends, so that its screens' listeners on the framework's singletons go with it.
        try {
            if (current != null) current.controller.pause().stop().destroy();
        } catch (IllegalStateException alreadyGone) {
            // the test ended it already
        }
        current = null;
        StandInServer.start().stop();
        ErrorResponseResolverRegistry.getInstance().unregister(401);
        ErrorResponseResolverRegistry.getInstance().unregister(403);
        if (GlobalContext.INSTANCE.getOrNull() != null) {
            // The helper object keeps the first test's storage for the whole process: no company chosen
            com.dalbenia.smartapprove.util.EncryptedStorageHelper.INSTANCE.set("companyId", "");
            GlobalContext.INSTANCE.stopKoin();
        }
        try {
            Field visible = BBAuthenticatorPresenter.class.getDeclaredField("visibleAuthenticators");
            visible.setAccessible(true);
            ((java.util.Set<?>) visible.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
        Dialog dialog = topDialog();
        View found = dialog != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (found == null) found = activity().getWindow().getDecorView().findViewById(id);
        if (found == null) throw new AssertionError("No view " + activity().getResources().getResourceEntryName(id) + " on " + screen());
        return (T) found;
    }

    /** The dialog shown last of those still showing, or null. */
    public static Dialog topDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    public void click(int id) {
        View target = view(id);
        assertTrue("disabled: " + target.getResources().getResourceEntryName(id), target.isEnabled());
        target.performClick();
        settle(300);
    }

    /** The logged-in user picks the company on company selection (after closing the pending sheet) and reaches the approvals tab. */
    public static AppRun inCompany(String name) {
        AppRun app = registeredAndLoggedIn();
        app.companySelection();
        app.pickCompany(name);
        return app;
    }

    /** Waits for company selection after login and closes the pending sheet shown over it. */
    public void companySelection() {
        until("company selection", () -> screen().equals("companySelectionFragment") || screen().equals("paymentsPendingTransaction"));
        closeDialog();
    }

    /** Picks the company whose row shows the name and waits for its approvals tab. */
    public void pickCompany(String name) {
        row(R.id.rv, name).performClick();
        until("approvals", () -> screen().equals("pagerJourney"));
        settle(3000);
        closeDialog();
    }

    public boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    public void closeDialog() {
        if (dialogShowing()) back();
    }

    /** Scrolls the list to the row showing the text and returns it, or null when no row shows it. */
    public View row(int listId, String text) {
        androidx.recyclerview.widget.RecyclerView list = view(listId);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle(30);
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            StringBuilder shown = new StringBuilder();
            if (holder != null) texts(holder.itemView, shown);
            if (shown.toString().contains(text)) return holder.itemView;
        }
        return null;
    }

    /**
     * The device's sensor accepts the user: the prompt shown succeeds with the CryptoObject it was given, as a device
     * answers (Robolectric's ShadowBiometricPrompt answers with none, which the biometric authenticator refuses).
     */
    public void biometricSuccess() {
        androidx.biometric.BiometricPrompt.CryptoObject crypto = org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                new androidx.lifecycle.ViewModelProvider(activity()).get(androidx.biometric.BiometricViewModel.class), "getCryptoObject");
        Object session = org.robolectric.util.ReflectionHelpers.callStaticMethod(org.robolectric.shadows.ShadowBiometricPrompt.class, "requireAndClearCurrentSession");
        android.hardware.biometrics.BiometricPrompt.AuthenticationResult result = org.robolectric.util.ReflectionHelpers.callConstructor(
                android.hardware.biometrics.BiometricPrompt.AuthenticationResult.class,
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.hardware.biometrics.BiometricPrompt.CryptoObject.class,
                        new android.hardware.biometrics.BiometricPrompt.CryptoObject(crypto.getSignature())),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 0));
        android.hardware.biometrics.BiometricPrompt.AuthenticationCallback callback = org.robolectric.util.ReflectionHelpers.getField(session, "callback");
        ((java.util.concurrent.Executor) org.robolectric.util.ReflectionHelpers.getField(session, "executor")).execute(() -> callback.onAuthenticationSucceeded(result));
        settle(500);
    }

    /** Taps an item of the pager's bottom navigation. */
    public void tab(int menuId) {
        activity().findViewById(menuId).performClick();
        settle(3000);
    }

    /** The back key: closes a dialog shown over the screen, else goes back on the screen. */
    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else activity().getOnBackPressedDispatcher().onBackPressed();
        settle(500);
    }

    /** Types digits into an MCBPinView, as its keyboard would. */
    public void typePin(int pinViewId, String digits) {
        TextView field = ((View) view(pinViewId)).findViewById(com.dalbenia.component.R.id.edtPinViewPlaceHolder);
        field.setText("");
        for (char digit : digits.toCharArray()) field.append(String.valueOf(digit));
        settle(300);
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        settle(100);
    }

    /** The visible texts of the screen and of a dialog shown over it, one a line. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        texts(activity().getWindow().getDecorView(), out);
        Dialog dialog = topDialog();
        if (dialog != null) {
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

    /** Taps the Compose element (tab, button) whose text contains the given text; false when none shows it. */
    public boolean tap(String text) {
        for (SemanticsNode node : composeNodes()) {
            AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (click != null && click.getAction() != null && composeText(node).contains(text)) {
                click.getAction().invoke();
                settle(300);
                return true;
            }
        }
        return false;
    }

    /** The texts shown by the Compose parts of the screen and of a dialog over it, one a line. */
    public String composeTexts() {
        StringBuilder out = new StringBuilder();
        for (SemanticsNode node : composeNodes()) if (!composeText(node).isEmpty()) out.append(composeText(node)).append('\n');
        return out.toString();
    }

    private java.util.List<SemanticsNode> composeNodes() {
        java.util.List<SemanticsNode> nodes = new java.util.ArrayList<>();
        Dialog dialog = topDialog();
        for (View root : dialog == null ? new View[]{activity().getWindow().getDecorView()}
                : new View[]{activity().getWindow().getDecorView(), dialog.getWindow().getDecorView()}) {
            layOut(root);
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            composeNodes(root, nodes);
        }
        return nodes;
    }

    /** Marks the Compose views for a new layout pass, so content composed since the last frame gets its size. */
    private static void layOut(View view) {
        if (view instanceof ViewRootForTest) view.requestLayout();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
    }

    private static void composeNodes(View view, java.util.List<SemanticsNode> out) {
        if (!view.isShown()) return;
        if (view instanceof ViewRootForTest) collect(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) composeNodes(((ViewGroup) view).getChildAt(i), out);
    }

    private static void collect(SemanticsNode node, java.util.List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static String composeText(SemanticsNode node) {
        java.util.List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        StringBuilder out = new StringBuilder();
        if (text != null) for (AnnotatedString part : text) out.append(out.length() > 0 ? " " : "").append(part.getText());
        return out.toString();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
