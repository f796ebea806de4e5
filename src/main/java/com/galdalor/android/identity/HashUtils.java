/*
 * Static helpers for SHA-256 hashing and for unpadded URL-safe Base64 encoding of strings and
 * bytes.
 */
package com.galdalor.android.identity;

import android.util.Base64;

import com.galdalor.android.core.utils.BBLogger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static final int DEFAULT_FLAGS = 0;

    public static String base64EncodeString(String data) {
        try {
            final byte[] dataBytes = data.getBytes("UTF-8");
            // These flags give a single line without "=" padding, using "-" and "_" in place of
            // "+" and "/", so "hi" encodes to "aGk".
            final byte[] encodedBytes = Base64.encode(dataBytes, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
            return new String(encodedBytes, "UTF-8");
        } catch(UnsupportedEncodingException e) {
            return null;
        }
    }

    public static byte[] sha256(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(data.getBytes("UTF-8"));

            return hash;
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            BBLogger.error("d0", "Failed to compute SHA256 Hash");
            // Returns null instead of throwing when UTF-8 or SHA-256 is unavailable. Otherwise the
            // digest is always 32 bytes.
            return null;
        }
    }

    public static String base64EncodeBytes(byte[] data) {
        try {
            final byte[] encodedBytes = Base64.encode(data, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
            return new String(encodedBytes, "UTF-8");
        } catch(UnsupportedEncodingException e) {
            return null;
        }
    }
}
