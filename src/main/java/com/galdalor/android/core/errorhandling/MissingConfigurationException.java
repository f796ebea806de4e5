package com.galdalor.android.core.errorhandling;

/**
 * <p>The <b>MissingConfigurationException</b> is thrown when the application configuration is accessed
 * through the {@link com.galdalor.android.configurations.inner.BBConfigurationManager}
 * before it has been read or set.
 *
 * <p/>
 */
public class MissingConfigurationException extends RuntimeException {
    /**
     * Raised by getConfiguration while no configuration has been read or set.
     */
    public MissingConfigurationException(String detailMessage) {
        super(detailMessage);
    }
}
