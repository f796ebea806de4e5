package com.galdalor.android.core.errorhandling;

/**
 * <p><b>The <i>NoCallbackIdDefinedException</i> <i>class</i> is a RuntimeException
 * and can be thrown when content is loaded into a web view without a callbackId.
 * </b></p>
 *
 * @deprecated This feature is deprecated.
 */
@Deprecated
public class NoCallbackIdDefinedException extends RuntimeException {
    /**
     * Raised when web view content is loaded without a callbackId; unchecked.
     */
    public NoCallbackIdDefinedException(String detailMessage) {
        super(detailMessage);
    }
}
