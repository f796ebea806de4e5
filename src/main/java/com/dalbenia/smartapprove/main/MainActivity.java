package com.dalbenia.smartapprove.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbenia.smartapprove.AppRetailNavDirections;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.databinding.AppActivityMainBinding;
import com.dalbenia.smartapprove.extension.UtilityExtKt;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransaction;
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorContract;

import org.koin.java.KoinJavaComponent;

/**
 * The single activity: hosts the navigation graph, shows the progress overlay, and keeps what the
 * screens share (pending transaction from a notification, the open authenticator dialog, the
 * passcode contract and biometric prompt in progress, the active tab's navigation controller).
 */
public class MainActivity extends AppCompatActivity {

    private AppActivityMainBinding binding;
    private ViewModelMain viewModel;
    private ViewModelShared viewModelShared;

    @Nullable
    private ModelPaymentsPendingTransaction pendingTransaction;
    @Nullable
    private Dialog authenticatorView;
    /**
     * Set through setActiveNavController. Back presses use it only while the pager is shown.
     */
    @Nullable
    private NavController activeNavController;
    /**
     * Non-null while an MPIN authorisation is open. A back press cancels it and clears it.
     */
    @Nullable
    private BBPasscodeAuthenticatorContract passcodeContract;
    @Nullable
    private BiometricPrompt biometricPrompt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Scoped to this activity, so fragments asking the activity's provider get the same
        // instance.
        viewModelShared = new ViewModelProvider(this).get(ViewModelShared.class);
        readPendingTransaction(getIntent());
        observeEvents();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then return this notification intent, not the launch one.
        setIntent(intent);
        // A tap on a notification while the app runs: with a valid session the transaction opens
        // at once (see observeEvents), else it waits for the login.
        if (readPendingTransaction(intent)) getViewModel().checkSession();
    }

    private boolean readPendingTransaction(@Nullable Intent intent) {
        // Any other intent returns false and leaves an earlier pending transaction in place.
        if (intent == null || intent.getExtras() == null
                || !intent.getBooleanExtra("bundleIsFromNotification", false)) return false;
        ModelPaymentsPendingTransaction transaction = ModelPaymentsPendingTransaction.Companion.get(intent.getExtras());
        // A transaction without a confirmation id is ignored.
        if (transaction == null || transaction.getConfirmationId() == null
                || transaction.getConfirmationId().isEmpty()) return false;
        pendingTransaction = transaction;
        return true;
    }

    private void observeEvents() {
        viewModelShared.getLiveDataProgress().observe(this, show ->
                binding.progressLayout.getRoot().setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE));

        viewModelShared.getLiveDataLogout().observe(this, logout -> {
            if (Boolean.TRUE.equals(logout)) {
                viewModelShared.logout(false);
                // The next login starts as the app's start does: no company chosen.
                clearChosenCompany();
                getNavController().navigate(AppRetailNavDirections.actionToAuthenticationJourney());
            }
        });

        viewModelShared.getLiveDataDeRegister().observe(this, errorCode -> {
            deRegisterDevice();
            Bundle bundle = new Bundle();
            // A null error code is sent as 0.
            bundle.putInt("bundleDeRegisterError", errorCode == null ? 0 : errorCode);
            getNavController().navigate(R.id.action_to_accountDeregisteredScreen, bundle);
        });

        FlowLiveDataConversions.asLiveData(getViewModel().getSessionEvent()).observe(this, event -> {
            if (event == null) return;
            event.handle(isValid -> {
                // Opens only with a valid session and something pending. isFromLogin is false
                // because no login was needed.
                if (Boolean.TRUE.equals(isValid) && pendingTransaction != null) {
                    navigateToPendingPaymentAuthorise(false);
                }
                return kotlin.Unit.INSTANCE;
            });
        });
    }

    private NavController getNavController() {
        // Precondition: the appContents host must be attached, or this throws.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.appContents);
        return host.getNavController();
    }

    /**
     * Opens the authorisation of the pending transaction once, then forgets it.
     */
    public void navigateToPendingPaymentAuthorise(boolean isFromLogin) {
        if (pendingTransaction == null) return;
        Bundle bundle = new Bundle();
        // The transaction travels as a JSON string in the bundle.
        bundle.putString("bundlePendingTransaction", String.valueOf(UtilityExtKt.jsonFromModel(pendingTransaction)));
        bundle.putBoolean("bundleIsFromLogin", isFromLogin);
        // Cleared before navigating, so a repeated call or session event cannot open it twice.
        pendingTransaction = null;
        getNavController().navigate(R.id.action_to_paymentsDetailAuthorise, bundle);
    }

    /**
     * Drops what belongs to the registered device's session: open authenticator, prompts,
     * companies and the chosen company.
     */
    public void deRegisterDevice() {
        // The dialog and prompt are closed before their references are dropped, so none stays on
        // screen.
        if (authenticatorView != null) authenticatorView.dismiss();
        authenticatorView = null;
        if (biometricPrompt != null) biometricPrompt.cancelAuthentication();
        biometricPrompt = null;
        passcodeContract = null;
        pendingTransaction = null;
        // The stored companies go with the device registration.
        getViewModel().getObserverCompanies().clear();
        clearChosenCompany();
    }

    private void clearChosenCompany() {
        // Both keys are overwritten together, so the id and name never disagree.
        getViewModel().getStorageComponent().setItem("companyId", "");
        getViewModel().getStorageComponent().setItem("companyName", "");
    }

    /**
     * Back during an MPIN authorisation cancels it; on the pager, the shown tab goes back while it
     * has somewhere to go back to (detail to list); otherwise the usual back handling.
     */
    @Override
    public void onBackPressed() {
        if (passcodeContract != null) {
            BBPasscodeAuthenticatorContract contract = passcodeContract;
            // Cleared before cancel, so another back press does not cancel the same contract
            // again.
            passcodeContract = null;
            contract.cancel();
            return;
        }
        // The tabs' controllers get no back key of their own: without this the root's would leave the pager.
        NavDestination shown = getNavController().getCurrentDestination();
        // With no previous entry the tab is at its start and back falls through. popBackStack
        // returning false also falls through.
        if (shown != null && shown.getId() == R.id.pagerJourney && activeNavController != null
                && activeNavController.getPreviousBackStackEntry() != null && activeNavController.popBackStack()) return;
        super.onBackPressed();
    }

    public ViewModelMain getViewModel() {
        // Fetched from Koin on first use. Later calls return the same instance.
        if (viewModel == null) viewModel = KoinJavaComponent.get(ViewModelMain.class);
        return viewModel;
    }

    public ViewModelShared getViewModelShared() {
        return viewModelShared;
    }

    @Nullable
    public ModelPaymentsPendingTransaction getPendingTransaction() {
        return pendingTransaction;
    }

    @Nullable
    public Dialog getAuthenticatorView() {
        return authenticatorView;
    }

    public void setAuthenticatorView(@Nullable Dialog authenticatorView) {
        this.authenticatorView = authenticatorView;
    }

    @Nullable
    public NavController getActiveNavController() {
        return activeNavController;
    }

    public void setActiveNavController(@Nullable NavController activeNavController) {
        this.activeNavController = activeNavController;
    }

    public void setPasscodeContract(@Nullable BBPasscodeAuthenticatorContract passcodeContract) {
        this.passcodeContract = passcodeContract;
    }

    public void setBiometricPrompt(BiometricPrompt biometricPrompt) {
        this.biometricPrompt = biometricPrompt;
    }
}
