package com.galdalor.android.core.errorhandling;

/**
 * <p>
 * This exception is thrown when the application is tampered with, (re-)signed with a different certificate
 * or reinstalled from the app market at a higher version code than the local application's version code.
 * </p>
 */
public class HashMismatchException extends RuntimeException {
    /**
     * Unchecked; signals app integrity failure, not a recoverable input error.
     */
    public HashMismatchException(String detailMessage) {
        super(detailMessage);
    }
}
