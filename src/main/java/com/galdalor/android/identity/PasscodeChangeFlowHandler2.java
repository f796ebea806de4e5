/*
 * Starts a passcode change by finding the registered passcode authenticator and showing it in
 * change mode, then turns the authenticator's outcome into flow-level callbacks. changePasscode
 * stores the username and checks that the auth client is a BBIdentityAuthClient with a device
 * authenticator. It then wires the handler's listener and delegate into the first
 * BBPasscodeAuthenticator it finds and presents it. The delegate reads the username field whenever
 * the authenticator asks for it, so changePasscode must run before the authenticator starts, and a
 * later call replaces that username for the same handler.
 */
package com.galdalor.android.identity;

import android.content.Context;

import com.galdalor.android.Backbase;
import com.galdalor.android.clients.auth.AuthClient;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.identity.common.flow.BBIdentityFlowHandler;
import com.galdalor.android.identity.common.flow.BBIdentityFlowHandlerListener;
import com.galdalor.android.identity.fido.BBFidoAuthenticator;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorDelegate;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorListener;
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion;
import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams;
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticator;
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorMode;
import com.galdalor.android.utils.net.response.Response;

import java.util.Map;

public class PasscodeChangeFlowHandler2 extends BBIdentityFlowHandler<BBIdentityFlowHandlerListener> {


	public PasscodeChangeFlowHandler2(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
		super(context, authenticatorProvider);
	}

	/**
	 * Set by changePasscode and read only through authenticatorDelegate.getUsername; it is null
	 * until the first call.
	 */
	private String username;
		
	private final BBFidoAuthenticatorListener authenticatorListener = new BBFidoAuthenticatorListener() {
		
		@Override
		public void onAuthenticatorFinish() {

		}
		
		@Override
		public void onAuthenticatorFailed(String credentialId, Response errorResponse) {
			
			Response response = new Response(7001, errorResponse.getErrorMessage());
	        response.setCause(errorResponse);
	        getListener().onIdentityFlowError(response);
			
		}
		
		@Override
		public void onAuthenticatorCompleted(String credentialId, AuthenticatorSignAssertion signAssertion) {

			Response response = new Response(200, "Passcode changed");
			getListener().onIdentityFlowCompleted(response);
		}
	};
	
	private BBFidoAuthenticatorDelegate authenticatorDelegate = new BBFidoAuthenticatorDelegate() {

		@Override
		public FinalChallengeParams getFinalChallengeParams() {
			return null;
		}

		@Override
		public String getAppId() {
			return null;
		}

		@Override
		public BBFidoAuthenticator.AuthenticatorMode getAuthenticatorMode() {
			return BBFidoAuthenticator.AuthenticatorMode.OTHER;
		}

		@Override
		public String registrationToken() {
			return null;
		}

		@Override
		public String getUsername() {
			return username;
		}

		@Override
		public Map<String, String> getAuthRequestExtraFields() {
			return null;
		}
	};

	/**
	 * Throws IllegalStateException when the auth client has the wrong type, when no device
	 * authenticator exists, or when no passcode authenticator is registered; nothing is shown in
	 * those cases.
	 */
	public void changePasscode(String username) {
		
		this.username = username;
		
		AuthClient authClient = Backbase.getInstance().getAuthClient();
		if (!(authClient instanceof BBIdentityAuthClient)) {
			throw new IllegalStateException("Passcode functionality requires BBIdentityAuthClient");
		}
		
		BBIdentityAuthClient identityAuthClient = (BBIdentityAuthClient) authClient;
		
		if (identityAuthClient.getDeviceAuthenticator() == null) {
			throw new IllegalStateException("Device authenticator was never registered");
		}

		BBPasscodeAuthenticator passcodeAuthenticator = null;
		// Takes the first passcode authenticator in the client's list; any later ones are ignored.
		for (BBFidoAuthenticator authenticator : identityAuthClient.getFidoAuthenticators()) {

			if (authenticator instanceof BBPasscodeAuthenticator) {

				passcodeAuthenticator = (BBPasscodeAuthenticator) authenticator;
				break;
			}
		}

		if (passcodeAuthenticator == null) {
			throw new IllegalStateException("Passcode authenticator was never registered");
		}
		else {

			// Listener, delegate and mode are set before show, so the presented authenticator
			// already reports to this handler and runs in CHANGE_PASSCODE mode.
			passcodeAuthenticator.setListener(authenticatorListener);
			passcodeAuthenticator.setDelegate(authenticatorDelegate);

			passcodeAuthenticator.setAuthenticatorMode(BBPasscodeAuthenticatorMode.CHANGE_PASSCODE);

			BBAuthenticatorPresenter.show(context, passcodeAuthenticator);
		}
	}
}
