/*
 * Checks a server's certificate chain against public key pins read from asset files, as a
 * validator usable in place of the CA-based one. getTrustedManager creates a PinningTrustManager,
 * which reads the pins once in its constructor. checkServerTrusted hashes each chain certificate's
 * public key and accepts at the first pinned match, once the certificates from the leaf up to it
 * pass validity and signature checks. Client authentication is refused.
 */
package com.galdalor.android.core.security.certificates;

import android.content.Context;
import android.util.Base64;

import com.galdalor.android.core.utils.BBLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class PublicKeyPinningManager implements SecurityCertificateValidator {

    private static final String TAG = "PublicKeyPinningManager";

    @Override
    public TrustManager[] getTrustedManager(Context context, List<String> certificates) {
        return new TrustManager[]{new PinningTrustManager(context, certificates)};
    }

    class PinningTrustManager implements X509TrustManager {
        private final List<String> pins;
        private final Context context;

        PinningTrustManager(Context context, List<String> certificates) {
            this.context = context;
            pins = loadPins(certificates);
        }

        /**
         * Lines are concatenated without separators, so a pin split across lines becomes one
         * string; an unreadable asset is logged and adds no pin, so the result may be shorter than
         * the input or empty.
         */
        List<String> loadPins(List<String> certificates) {
            List<String> result = new ArrayList<>();
            for (String certificate : certificates) {
                StringBuilder sb = new StringBuilder();
                try (InputStream is = context.getAssets().open(certificate);
                     BufferedReader r = new BufferedReader(
                             new InputStreamReader(is, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = r.readLine()) != null) {
                        sb.append(line);
                    }
                    result.add(sb.toString());
                } catch (IOException e) {
                    BBLogger.debug(TAG, "Failed to read file " + certificate);
                }
            }
            return result;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Always rejects, so this manager cannot authenticate clients.
            throw new CertificateException("Client certificates not supported!");
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certChain, String authType) throws CertificateException {
            // The scan starts at index 0, the leaf, and the first pinned certificate decides which
            // prefix of the chain gets verified.
            for (int i = 0; i < certChain.length; i++) {
                X509Certificate cert = certChain[i];
                String publicKey = "";
                // Hash the public key of the presented cert
                PublicKey key = cert.getPublicKey();

                try {
                    MessageDigest md = MessageDigest.getInstance("SHA-256");
                    byte[] encodedKey = key.getEncoded();
                    md.update(encodedKey, 0, encodedKey.length);
                    // Pins must therefore be the unwrapped Base64 form of the SHA-256 digest of
                    // the key's encoded bytes.
                    publicKey = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                } catch (NoSuchAlgorithmException e) {
                    BBLogger.debug(TAG, e, e.getMessage());
                }

                // Look for a match with our presets
                if (pins.contains(publicKey)) {
                    // One matching certificate anywhere in the chain, leaf or issuer, is enough,
                    // provided the certificates from the leaf up to it are valid and signed in turn.
                    verifyChainTo(certChain, i);
                    return;
                }
            }

            // Reached only when no certificate matches; the message lists the expected pins, not
            // the presented keys.
            throw new CertificateException(
                    "Certificate pinning failure for public key: " + Arrays.toString(pins.toArray()));
        }

        /**
         * For a match at index 2 this checks the dates of certificates 0, 1 and 2 and verifies 0
         * against 1's key and 1 against 2's key; certificates above the match are not checked.
         */
        private void verifyChainTo(X509Certificate[] certChain, int end) throws CertificateException {
            for (int i = 0; i <= end; i++) {
                certChain[i].checkValidity();
                if (i < end) {
                    try {
                        certChain[i].verify(certChain[i + 1].getPublicKey());
                    } catch (GeneralSecurityException e) {
                        // Wrapped because checkServerTrusted may only throw CertificateException.
                        throw new CertificateException(e);
                    }
                }
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // No issuers are advertised, as acceptance rests on pins rather than a CA list.
            return new X509Certificate[0];
        }
    }
}
