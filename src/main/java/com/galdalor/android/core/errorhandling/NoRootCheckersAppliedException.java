package com.galdalor.android.core.errorhandling;

/**
 * <p>
 * This exception is thrown when no root checkers have been applied
 * on a device.
 * </p>
 */
public class NoRootCheckersAppliedException extends RuntimeException {
    /**
     * Unchecked; signals that no root checks ran on the device.
     */
    public NoRootCheckersAppliedException(String detailMessage) {
        super(detailMessage);
    }
}
