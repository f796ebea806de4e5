package com.galdalor.android.core.errorhandling;

/**
 * <p>
 * Thrown by {@link com.galdalor.android.configurations.inner.BBConfigurationManager}
 * when the JSON configuration of the SDK cannot be read, decrypted or parsed.
 * </p>
 */

public class InvalidConfigException extends RuntimeException {
    /**
     * Thrown for unreadable, undecryptable or unparsable configuration; unchecked.
     */
    public InvalidConfigException(String detailMessage) {
        super(detailMessage);
    }
}
