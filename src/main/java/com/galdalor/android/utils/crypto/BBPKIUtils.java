package com.galdalor.android.utils.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.galdalor.android.core.utils.BBLogger;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * EC P-256 key pairs and SHA256withECDSA signatures. The sealed instance keeps its keys in the
 * AndroidKeyStore, where private keys cannot leave the device; the unsealed instance makes keys in
 * software so that their private part can be exported (and stored encrypted by the caller).
 */
public class BBPKIUtils {

    private static final String TAG = BBPKIUtils.class.getSimpleName();
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String SIGNATURE_ALGORITHM = "SHA256withECDSA";
    private static final String CURVE = "secp256r1";

    /**
     * Created lazily under the class lock. The two instances never share keys.
     */
    private static BBPKIUtils sealedInstance;
    private static BBPKIUtils unsealedInstance;

    private final boolean sealed;
    /**
     * Software key pairs live only in this map, in memory. This class never writes them anywhere,
     * so they are gone when the process ends.
     */
    private final Map<String, KeyPair> softwareKeys = new ConcurrentHashMap<>();

    private BBPKIUtils(boolean sealed) {
        this.sealed = sealed;
    }

    public static synchronized BBPKIUtils getInstance() {
        if (sealedInstance == null) {
            sealedInstance = new BBPKIUtils(true);
        }
        return sealedInstance;
    }

    public static synchronized BBPKIUtils getUnsealedInstance() {
        if (unsealedInstance == null) {
            unsealedInstance = new BBPKIUtils(false);
        }
        return unsealedInstance;
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // An AndroidKeyStore must be loaded before it can be queried. A fresh instance is loaded
        // on every call.
        keyStore.load(null);
        return keyStore;
    }

    /**
     * @param userAuthenticationRequired whether each use of the private key needs the user to authenticate (sealed keys only)
     * @return whether the pair was made
     */
    public boolean generateKeyPair(String alias, boolean userAuthenticationRequired) {
        try {
            // Unsealed: a software pair on secp256r1, ignoring userAuthenticationRequired. A
            // second call with the same alias replaces the earlier pair.
            if (!sealed) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC);
                generator.initialize(new ECGenParameterSpec(CURVE));
                softwareKeys.put(alias, generator.generateKeyPair());
                return true;
            }
            // The returned pair is dropped. The key store keeps it under the alias, and the
            // private key is reached through that alias later.
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, ANDROID_KEY_STORE);
            // Only SHA-256 is allowed, matching the SHA256withECDSA algorithm used for signing.
            generator.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec(CURVE))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setUserAuthenticationRequired(userAuthenticationRequired)
                    .build());
            generator.generateKeyPair();
            return true;
        } catch (Exception e) {
            BBLogger.error(TAG, e, "Cannot generate key pair " + alias);
            return false;
        }
    }

    public boolean hasKeyPair(String alias) {
        if (!sealed) {
            return softwareKeys.containsKey(alias);
        }
        try {
            return keyStore().containsAlias(alias);
        } catch (Exception e) {
            BBLogger.error(TAG, e);
            return false;
        }
    }

    public void deleteKeyPair(String alias) {
        if (!sealed) {
            softwareKeys.remove(alias);
            return;
        }
        try {
            keyStore().deleteEntry(alias);
        } catch (Exception e) {
            BBLogger.error(TAG, e, "Cannot delete key pair " + alias);
        }
    }

    private PrivateKey privateKey(String alias) throws Exception {
        if (!sealed) {
            KeyPair pair = softwareKeys.get(alias);
            return pair == null ? null : pair.getPrivate();
        }
        // The password is null. A missing alias gives null, and casting null keeps it null.
        return (PrivateKey) keyStore().getKey(alias, null);
    }

    /**
     * @return the PKCS#8 encoding of the private key, {@code null} if there is none or it cannot leave the key store.
     */
    public byte[] getPrivateKey(String alias) {
        try {
            PrivateKey key = privateKey(alias);
            return key == null ? null : key.getEncoded();
        } catch (Exception e) {
            BBLogger.error(TAG, e);
            return null;
        }
    }

    /**
     * @return the X.509 encoding of the public key, {@code null} if there is no such pair.
     */
    public byte[] getPublicKey(String alias) {
        try {
            PublicKey key;
            if (!sealed) {
                KeyPair pair = softwareKeys.get(alias);
                key = pair == null ? null : pair.getPublic();
            } else {
                // The key store holds the public key in the certificate made with the pair, so no
                // certificate means no pair.
                Certificate certificate = keyStore().getCertificate(alias);
                key = certificate == null ? null : certificate.getPublicKey();
            }
            return key == null ? null : key.getEncoded();
        } catch (Exception e) {
            BBLogger.error(TAG, e);
            return null;
        }
    }

    /**
     * @return a signature ready to sign with the alias' private key, {@code null} if there is none.
     */
    public Signature getSignatureObject(String alias) {
        try {
            PrivateKey key = privateKey(alias);
            // A missing key gives null here, and getSignatureOfByteArray turns that into a null
            // signature.
            if (key == null) {
                return null;
            }
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            // For a sealed key made with userAuthenticationRequired, signing with this object
            // needs the user to authenticate first.
            signature.initSign(key);
            return signature;
        } catch (Exception e) {
            BBLogger.error(TAG, e, "Cannot create signature for " + alias);
            return null;
        }
    }

    /**
     * @param encodedPrivateKey PKCS#8 encoding of an EC private key
     */
    public static Signature getSignatureObjectFromPrivateKey(byte[] encodedPrivateKey) {
        try {
            // Takes the PKCS#8 bytes that getPrivateKey returns for unsealed keys.
            PrivateKey key = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_EC)
                    .generatePrivate(new PKCS8EncodedKeySpec(encodedPrivateKey));
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(key);
            return signature;
        } catch (GeneralSecurityException | RuntimeException e) {
            BBLogger.error(TAG, e, "Cannot create signature from private key");
            return null;
        }
    }

    /**
     * @return the DER signature of the data, {@code null} if signing fails.
     */
    public static byte[] getSignatureOfByteArray(Signature signature, byte[] data) {
        if (signature == null) {
            // A null signature, such as one for a missing key, gives null without logging.
            return null;
        }
        try {
            signature.update(data);
            // sign() resets the object to its signing state, so the same object can sign more data
            // afterwards.
            return signature.sign();
        } catch (GeneralSecurityException e) {
            BBLogger.error(TAG, e, "Cannot sign data");
            return null;
        }
    }
}
