/*
 * Computes the app's FIDO UAF facet ID from its signing certificate and checks it against a
 * trusted facets list. getFacetID builds the ID, and matchLocalFacetId returns that ID only when
 * some trusted facet lists it exactly, otherwise null.
 */
package com.galdalor.android.identity.fido;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.HashUtils;
import com.galdalor.android.identity.fido.flow.registration.dto.TrustedFacet;
import com.galdalor.android.identity.fido.flow.registration.dto.TrustedFacetsList;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

public class FidoUafFacetUtils {

    private static final String TAG = FidoUafFacetUtils.class.getSimpleName();

    private FidoUafFacetUtils() {}

    @Nullable
    public static String getFacetID(@NonNull Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);

            int uid = applicationInfo.uid;
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            // Uses the first package registered for the app's uid and the first signature of that
            // package.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageNames[0], PackageManager.GET_SIGNATURES);
            Signature signature = packageInfo.signatures[0];

            InputStream certStream = new ByteArrayInputStream(signature.toByteArray());
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
            Certificate certificate = certificateFactory.generateCertificate(certStream);

            byte[] certificateHash;
            try {
                // The ID is "android:apk-key-hash:" followed by the base64 of the SHA-1 digest of
                // the DER-encoded certificate.
                certificateHash = MessageDigest.getInstance("SHA-1").digest(certificate.getEncoded());
            } catch (NoSuchAlgorithmException e) {
                BBLogger.error("d0", "Failed to compute SHA1 Hash");
                certificateHash = null;
            }

            return "android:apk-key-hash:" + HashUtils.base64EncodeBytes(certificateHash);
        } catch (Exception e) {
            BBLogger.error(TAG, e, "Cannot generate app facet ID");
        }
        return null;
    }

    @Nullable
    public static String matchLocalFacetId(Context context, TrustedFacetsList trustedFacetsList) {
        String facetID = FidoUafFacetUtils.getFacetID(context);

        if (facetID == null) {
            return null;
        }

        boolean match = false;

        // The loop keeps scanning after a hit. The result is the same as stopping at the first
        // equal ID.
        for (TrustedFacet tF : trustedFacetsList.getTrustedFacets()) {
            for (String id : tF.getIds()) {
                match |= id.equals(facetID);
            }
        }

        if (!match) {
            return null;
        }

        return facetID;
    }

}
