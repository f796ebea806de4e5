/*
 * Abstract base for FIDO authenticators. It turns the delegate's final challenge params, the
 * public key stored under the current key alias, and the subclass's AAID, version and counters
 * into a signed assertion through AuthenticatorAssertionBuilder. Failures during that process go
 * to the listener and the view as a Response, and the caller gets null back. Registration flags
 * live in encrypted storage under keys built from the AAID, the username and the optional app ID,
 * and reset() removes them together with the stored key data. A listener must be set before
 * abort() or failWithError(), and a delegate before anything that needs the key alias or challenge
 * params.
 */
package com.galdalor.android.identity.fido;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.galdalor.android.Backbase;
import com.galdalor.android.identity.BBAuthenticator;
import com.galdalor.android.identity.BBAuthenticatorView;
import com.galdalor.android.identity.DefaultKeyAliasGenerator;
import com.galdalor.android.identity.HashUtils;
import com.galdalor.android.identity.KeyRefStorage;
import com.galdalor.android.identity.device.BBDeviceAuthenticator;
import com.galdalor.android.identity.fido.assertions.AuthenticatorAssertionBuilder;
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion;
import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams;
import com.galdalor.android.identity.fido.policy.UserVerification;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.plugins.storage.StorageComponent;
import com.galdalor.android.plugins.storage.persistent.EncryptedStorage;
import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;

import java.security.Signature;

@SuppressWarnings("unused")
public abstract class BBFidoAuthenticator<T extends BBAuthenticatorView>
    extends BBAuthenticator<T, BBFidoAuthenticatorDelegate, BBFidoAuthenticatorListener> {

    /**
     * Leading part shared by both flag formats below, so reset() can remove per-username and
     * per-username-and-app-ID flags with one prefix clear.
     */
    private static final String REGISTERED_FLAG_PREFIX = "com.galdalor.fido.authenticator.%s";
    private static final String REGISTERED_FOR_USERNAME_FLAG_FORMAT = "com.galdalor.fido.authenticator.%s.%s";
    /**
     * For example, AAID "A", username "bob" and app ID "app1" give
     * "com.galdalor.fido.authenticator.A.bob.app1".
     */
    private static final String REGISTERED_FOR_USERNAME_AND_APPID_FLAG_FORMAT = "com.galdalor.fido.authenticator.%s.%s.%s";

    /**
     * Stays null until setDeviceAuthenticator() is called; getDeviceAuthenticator() throws while
     * it is null.
     */
    private BBDeviceAuthenticator deviceAuthenticator;
    public UserVerification userVerification;

    @FunctionalInterface
    public interface BBAuthenticatorKeyAliasGenerator {
        /**
         * Called by getKeyAlias() with the delegate's app ID and username and this authenticator's
         * AAID.
         */
        String generate(String appId, String username, String authenticatorAAID);
    }

    /**
     * Replaceable through overrideKeyAliasGenerator(). Once replaced, getAssertionBuilder() looks
     * the public key up under the new alias.
     */
    private BBAuthenticatorKeyAliasGenerator keyAliasGenerator = new DefaultKeyAliasGenerator();

    public BBFidoAuthenticator(Class<? extends NativeView> nativeView) {
        super(nativeView);
    }

    public enum AuthenticatorMode {
        REGISTRATION, AUTHENTICATION, OTHER
    }

    /**
     * Reports code 3005 to the listener and then calls finish(). Unlike failWithError(), it does
     * not notify the view.
     */
    public void abort() {
        if (getListener() == null) {
            throw new IllegalStateException("A listener for the authenticator was not set");
        }

        Response response = new Response(3005,
            "User aborted authenticator");
        getListener().onAuthenticatorFailed(getAAID(), response);
        finish();
    }

    /**
     * Notifies the listener first and then the view, and does not call finish(), so the
     * authenticator stays active after the error.
     */
    public void failWithError(int errorCode, String errorDescription) {
        if (getListener() == null) {
            throw new IllegalStateException("A listener for the authenticator was not set");
        }

        Response response = new Response(errorCode, errorDescription);
        getListener().onAuthenticatorFailed(getAAID(), response);
        view.onAuthenticatorFailed(response);
    }

    /**
     * Subclasses override this to report a concrete type. AuthenticatorSelector reads it when it
     * picks the next fallback.
     */
    protected BBFidoAuthenticatorType getAuthenticatorType() {
        return BBFidoAuthenticatorType.CUSTOM;
    }

    /**
     * Looks the storage up from the registered EncryptedStorage plugin on every call, so the
     * plugin must be registered before any flag method runs.
     */
    private static StorageComponent storage() {
        return Backbase.getInstance().getRegisteredPlugin(EncryptedStorage.class).getStorageComponent();
    }

    /**
     * A null result means the failure has already been reported. That is either inside
     * getAssertionBuilder(), or here with code 3000 when the builder throws.
     */
    public AuthenticatorSignAssertion generateAuthenticationAssertion(Signature signature) {
        try {
            AuthenticatorAssertionBuilder builder = getAssertionBuilder(signature);
            return builder != null ? builder.buildAuthenticationAssertion() : null;
        } catch (AuthenticatorAssertionBuilder.AssertionException e) {
            failWithError(3000, e.getMessage());
            return null;
        }
    }

    public AuthenticatorSignAssertion generateRegistrationAssertion(Signature signature) {
        try {
            AuthenticatorAssertionBuilder builder = getAssertionBuilder(signature);
            return builder != null ? builder.buildRegistrationAssertion() : null;
        } catch (AuthenticatorAssertionBuilder.AssertionException e) {
            failWithError(3000, e.getMessage());
            return null;
        }
    }

    /**
     * getKeyAlias() throws IllegalStateException without a delegate. A missing public key for the
     * alias is reported as error 3000 and yields null.
     */
    @Nullable
    public AuthenticatorAssertionBuilder getAssertionBuilder(Signature signature) {
        String keyAlias = getKeyAlias();
        byte[] publicKey = getPKIUtils().getPublicKey(keyAlias);

        if (publicKey == null) {
            failWithError(3000, "Unable to retrieve publicKey");
            return null;
        }

        return getAssertionBuilder(signature, publicKey);
    }

    public AuthenticatorAssertionBuilder getAssertionBuilder(Signature signature, byte[] publicKey) {
        FinalChallengeParams finalChallengeParams = getDelegate().getFinalChallengeParams();
        // The challenge params are serialized to JSON with Gson and then base64-encoded. The hash
        // below is taken over this base64 text, not over the raw JSON.
        String serializedFCPs = HashUtils.base64EncodeString(new Gson().toJson(finalChallengeParams));

        if (serializedFCPs == null) {
            failWithError(3000, "Could not encode FinalChallengeParams");
            return null;
        }

        byte[] hash = HashUtils.sha256(serializedFCPs);
        if (hash == null) {
            failWithError(3000, "Unable to obtain hash of finalChallengeParams");
            return null;
        }

        // getKeyAlias() is called again here, so the alias in the assertion matches the one used
        // to fetch the public key only while the generator and the delegate's values stay the
        // same.
        AuthenticatorAssertionBuilder builder = new AuthenticatorAssertionBuilder()
            .withAAID(getAAID())
            .withAuthenticatorVersion(getAuthenticatorVersion())
            .withFinalChallengeParamsHash(hash)
            .withKeyAlias(getKeyAlias())
            .withSignCounter(getSignCounter())
            .withRegistrationCounter(getRegCounter())
            .withPublicKey(publicKey)
            .withSignature(signature);

        String transactionContent = getDelegate().transactionText();
        // When there is no transaction text, an empty array is passed instead of null, so the
        // builder always receives a hash value.
        final byte[] transactionContentHash = transactionContent != null
            ? HashUtils.sha256(transactionContent)
            : new byte[0];

        return builder.withTransactionContentHash(transactionContentHash);
    }

    /**
     * The authenticator's AAID for looking this instance up in the providers
     *
     * @return AAID
     */
    public abstract String getAAID();

    /**
     * This value and the two counters below are copied into every assertion the builder produces.
     */
    protected abstract short getAuthenticatorVersion();

    protected abstract int getSignCounter();

    protected abstract int getRegCounter();

    /**
     * @throws IllegalStateException indicating that device authenticator was not found
     */
    public BBDeviceAuthenticator getDeviceAuthenticator() {
        if (this.deviceAuthenticator == null) {
            throw new IllegalStateException("Device authenticator not found. Use setDeviceAuthenticator().");

        }
        return this.deviceAuthenticator;
    }

    /**
     * @throws IllegalStateException indicating that delegate is not set
     */
    public String getKeyAlias() {
        if (getDelegate() == null) {
            throw new IllegalStateException("A delegate for the authenticator was not set");
        }

        return this.keyAliasGenerator.generate(getDelegate().getAppId(), getDelegate().getUsername(), getAAID());
    }

    /**
     * The context is stored before start() so the rendering started there can use it.
     */
    @Override
    public void load(Context context, Renderable renderable, ViewGroup intoView) {
        this.context = context;
        start(renderable, intoView);
    }

    public void overrideKeyAliasGenerator(BBAuthenticatorKeyAliasGenerator keyAliasGenerator) {
        this.keyAliasGenerator = keyAliasGenerator;
    }

    public final void setDeviceAuthenticator(BBDeviceAuthenticator deviceAuthenticator) {
        this.deviceAuthenticator = deviceAuthenticator;
    }

    /**
     * Key format: prefix.AAID.username, e.g. "com.galdalor.fido.authenticator.A.bob"; only the
     * presence of the item is checked, never its value.
     */
    public void registerForUsername(String username) {
        String key = String.format(REGISTERED_FOR_USERNAME_FLAG_FORMAT, getAAID(), username);
        storage().setItem(key, "registered");
    }

    /**
     * Only the presence of the item counts, whatever value it holds.
     */
    public boolean isRegisteredForUsername(String username) {
        String key = String.format(REGISTERED_FOR_USERNAME_FLAG_FORMAT, getAAID(), username);
        return storage().getItem(key) != null;
    }

    public void registerForUsernameAndAppId(String username, String appId) {
        String key = String.format(REGISTERED_FOR_USERNAME_AND_APPID_FLAG_FORMAT, getAAID(), username, appId);
        storage().setItem(key, "registered");
    }

    public boolean isRegisteredForUsernameAndAppId(String username, String appId) {
        String key = String.format(REGISTERED_FOR_USERNAME_AND_APPID_FLAG_FORMAT, getAAID(), username, appId);
        return storage().getItem(key) != null;
    }

    /**
     * Clears the key data for this AAID through KeyRefStorage, then removes every storage item
     * whose key starts with this AAID's flag prefix.
     */
    public void reset() {
        KeyRefStorage.clearKeyData(getAAID(), true);
        storage().clearAllWithKeyPrefix(String.format(REGISTERED_FLAG_PREFIX, getAAID()));
    }

}
