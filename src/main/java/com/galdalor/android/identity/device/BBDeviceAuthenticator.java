/*
 * Manages a device-bound key pair under one fixed alias and a device id kept in encrypted storage,
 * and runs silently with no view. Starting it either signs a server challenge with the stored
 * private key or, when the delegate supplies no challenge, replaces the key pair and exports the
 * new public key. Each path ends in exactly one listener callback. The device id is cached in a
 * field and read lazily from storage; it is written back only by persistDeviceId.
 */
package com.galdalor.android.identity.device;

import android.util.Base64;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.BBAuthenticator;
import com.galdalor.android.identity.BBSilentAuthenticator;
import com.galdalor.android.identity.HashUtils;
import com.galdalor.android.plugins.storage.StorageComponent;
import com.galdalor.android.plugins.storage.persistent.EncryptedStorage;
import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.utils.crypto.BBPKIUtils;
import com.galdalor.android.utils.net.response.Response;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class BBDeviceAuthenticator
        extends BBAuthenticator<NativeView, BBDeviceAuthenticatorDelegate, BBDeviceAuthenticatorListener>
        implements BBSilentAuthenticator {

    private static final String TAG = BBDeviceAuthenticator.class.getSimpleName();

    private static final String KEY_ALIAS = "identity.device.key";
    private static final String KEY_DEVICE_ID = "identity.device.id";

    private String deviceId;

    public BBDeviceAuthenticator() {
        super(null);
    }

    private StorageComponent getStorage() {
        return Backbase.getInstance().getRegisteredPlugin(EncryptedStorage.class).getStorageComponent();
    }

    public void clearDeviceId() {
        deviceId = null;
        getStorage().removeItem(KEY_DEVICE_ID);
    }

    /**
     * Loads from storage only while the cached value is null, so when no id is stored every call
     * reads storage again.
     */
    public String getDeviceId() {
        if (deviceId == null) {
            deviceId = getStorage().getItem(KEY_DEVICE_ID);
        }
        return deviceId;
    }

    @Override
    public BBPKIUtils getPKIUtils() {
        return BBPKIUtils.getInstance();
    }

    /**
     * Stores the cached id, which startSilently takes from the delegate when signing; a null id
     * writes nothing and leaves any stored value.
     */
    public void persistDeviceId() {
        if (deviceId != null) {
            getStorage().setItem(KEY_DEVICE_ID, deviceId);
        }
    }

    /**
     * Unlike clearDeviceId, this also deletes the key pair, so later signing fails until a new key
     * is generated.
     */
    public void reset() {
        getStorage().removeItem(KEY_DEVICE_ID);
        getPKIUtils().deleteKeyPair(KEY_ALIAS);
        deviceId = null;
    }

    /**
     * Returns null when no key pair exists under the alias or when signing yields no signature.
     */
    public String signChallenge(String serverChallenge, boolean fidoCompatible) {
        if (!getPKIUtils().hasKeyPair(KEY_ALIAS)) {
            BBLogger.error(TAG, "Device key is not stored");
            return null;
        }

        byte[] data;
        String signedChallenge = null;
        data = serverChallenge.getBytes(StandardCharsets.UTF_8);
        byte[] signature =
                BBPKIUtils.getSignatureOfByteArray(getPKIUtils().getSignatureObject(KEY_ALIAS), data);
        if (signature == null) {
            BBLogger.error(TAG, "Cannot sign challenge");
            return null;
        }

        // The FIDO form uses HashUtils encoding; the other uses Android Base64 with DEFAULT flags,
        // which adds line breaks to the output.
        if (fidoCompatible) {
            signedChallenge = HashUtils.base64EncodeBytes(signature);
        } else {
            int flags = HashUtils.DEFAULT_FLAGS;
            try {
                signedChallenge = new String(Base64.encode(signature, Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }

        return signedChallenge;
    }

    /**
     * Start device authenticator for authentication or registration
     */
    @Override
    public void startSilently() {
        // The authenticator is marked started before any delegate call, so it counts as started
        // even when it then fails.
        setStarted(true);

        boolean success = false;
        String deviceKey = null;
        String challenge = getDelegate().getChallenge();
        if (challenge != null) {
            // The delegate's device id overwrites the cached field here, without being persisted.
            deviceId = getDelegate().getDeviceId();
            if (deviceId == null) {
                // Code 2001 covers both a missing device id and a failed signature; key creation
                // failures use 2000.
                notifyFailure(2001);
                return;
            }

            deviceKey = signChallenge(challenge, true);
            if (deviceKey != null) {
                getListener().onChallengeSigned(deviceKey, "ALG_SIGN_SECP256R1_ECDSA_SHA256_DER");
            } else {
                notifyFailure(2001);
            }

        } else {
            // The old key is deleted first, so a successful registration exports a newly generated
            // key, never the previous one.
            if (getPKIUtils().hasKeyPair(KEY_ALIAS)) {
                getPKIUtils().deleteKeyPair(KEY_ALIAS);
            }

            boolean keyCreated = getPKIUtils().generateKeyPair(KEY_ALIAS, false);
            if (!keyCreated) {
                BBLogger.error(TAG, "Error generating device key");
            }

            success = keyCreated;

            if (success) {
                byte[] array = getPKIUtils().getPublicKey(KEY_ALIAS);
                if (array == null) {
                    BBLogger.error(TAG, "Device key cannot be retrieved");
                } else {
                    deviceKey = HashUtils.base64EncodeBytes(array);
                }
            }
            // deviceKey stays null if generation failed or the public key could not be read, and
            // both cases report 2000.
            if (deviceKey != null) {
                getListener().onDeviceKeyCreated(deviceKey, "ALG_KEY_ECC_X962_DER");
            } else {
                notifyFailure(2000);
            }
        }
    }

    private void notifyFailure(int type) {
        Response response = new Response(type, "Device key operation failed");
        getListener().onAuthenticatorFailed(response);
    }

}
