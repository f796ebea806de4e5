package com.galdalor.android.core.errorhandling;

/**
 * <p>The <b>NativeWidgetInitializationException</b> class is thrown on the UI Thread.
 * It will be triggered when accessing a native widget's view before
 * being initialized.
 * </p>
 *
 * @deprecated This feature is deprecated.
 */
@Deprecated
public class NativeWidgetInitializationException extends RuntimeException {
    /**
     * Raised when a native widget view is accessed before initialization; unchecked.
     */
    public NativeWidgetInitializationException(String detailMessage) {
        super(detailMessage);
    }
}
