package com.galdalor.android.core.errorhandling;

/**
 * <p>The <b>MissingTemplateException</b> class is thrown on the UI Thread.
 * It will be triggered if a requested Template cannot be added to the {@link android.webkit.WebView}
 * due to missing data in the {@link com.galdalor.android.configurations.BBConfiguration}.
 * </p>
 *
 * <p>Misconfiguration is a common cause for this being thrown.</p>
 *
 * @deprecated This feature is deprecated.
 */
@Deprecated
public class MissingTemplateException extends RuntimeException {
    /**
     * Unchecked and raised on the UI thread, so an uncaught case stops the app; misconfiguration
     * is the usual cause.
     */
    public MissingTemplateException(String detailMessage) {
        super(detailMessage);
    }
}
