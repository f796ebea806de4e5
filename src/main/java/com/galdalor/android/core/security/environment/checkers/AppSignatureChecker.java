/*
 * Decides whether the running app's signing certificate appears in a configured allow-list. It
 * hashes the first certificate of the package that owns the app's uid with SHA-256. It formats the
 * digest as colon-separated uppercase hex and compares it, ignoring case, against each listed
 * entry. A missing security section or a null list lets every signature pass. Any failure while
 * reading or hashing leaves the signature null, so no entry can match and the result is false.
 */
package com.galdalor.android.core.security.environment.checkers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.Security;
import com.galdalor.android.core.security.environment.EnvironmentChecker;
import com.galdalor.android.core.utils.BBLogger;

import java.security.MessageDigest;
import java.util.List;

public class AppSignatureChecker implements EnvironmentChecker {

    private static final String TAG = "a";

    public Boolean isSignatureAllowed(Context context) {
        Backbase backbase = Backbase.getInstance();
        if (backbase == null) {
            throw new IllegalStateException("Backbase not initialized");
        }
        Security security = backbase.getConfiguration().getSecurity();
        if (security == null) {
            return Boolean.TRUE;
        }
        // A null list skips the check, but an empty list returns false because the loop below
        // never runs.
        List<String> allowedList = security.getAllowedAppSignatures();
        if (allowedList == null) {
            return Boolean.TRUE;
        }

        String signature = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            PackageManager pm = context.getPackageManager();
            // When several packages share the uid, only the first name returned is used for the
            // certificate lookup.
            String packageName = pm.getPackagesForUid(applicationInfo.uid)[0];
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is hashed, so allow-list entries must hold the digest of
            // that certificate.
            byte[] cert = signatures[0].toByteArray();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(cert);
            signature = toHex(messageDigest.digest());
        } catch (Exception e) {
            BBLogger.error(TAG, e, "Cannot get app signing certificate signature");
        }

        for (String variant : allowedList) {
            // Entries must use the same colon-separated form: "ab:01:…" matches a computed
            // "AB:01:…".
            if (variant.toLowerCase().equalsIgnoreCase(signature)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public Object check(Context context) {
        return isSignatureAllowed(context);
    }

    // Formats the bytes as colon-separated uppercase hex pairs.
    private String toHex(byte[] bytes) {
        char[] HEXES = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Each byte takes three characters except the last, which has no trailing colon, so a
        // 32-byte SHA-256 digest yields 95 characters.
        char[] hexChars = new char[bytes.length * 3 - 1];

        for (int i = 0; i < bytes.length; i++) {
            // Masking maps the signed byte into 0..255, so -1 becomes 255 and prints as "FF".
            int b = bytes[i] & 0xFF;
            // Integer division picks the high nibble and the remainder picks the low one: 0xAB
            // gives 10 → 'A' and 11 → 'B'.
            hexChars[i * 3] = HEXES[b / 0x10];
            hexChars[i * 3 + 1] = HEXES[b % 0x10];

            if (i < bytes.length - 1) {
                hexChars[i * 3 + 2] = ':';
            }
        }
        return new String(hexChars);
    }

}
