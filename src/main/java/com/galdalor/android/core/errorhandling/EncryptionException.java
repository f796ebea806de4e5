package com.galdalor.android.core.errorhandling;

/**
 * <p>The <b>EncryptionException</b> signals an error while encrypting or decrypting data.</p>
 */
public class EncryptionException extends RuntimeException {
    public EncryptionException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Keeps the underlying crypto failure as the cause for stack traces.
     */
    public EncryptionException(String detailMessage, Exception exception) {
        super(detailMessage, exception);
    }
}
