package com.galdalor.android.configurations.experimental;

import com.galdalor.android.configurations.Development;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.utils.BBLogger;

/**
 * <p>
 * This class is for getting access to experimental features in the SDK.
 * </p>
 * <p>
 * Experimental features might not work as expected.
 * <p>
 */
public class ExperimentalHelper {

    private static final ExperimentalHelper instance = new ExperimentalHelper();

    /**
     * Get the {@link ExperimentalHelper} instance
     * @return ExperimentalHelper instance
     */
    public static ExperimentalHelper getInstance() {
        return instance;
    }

    private ExperimentalHelper() {
    }

    private static final String TAG = ExperimentalHelper.class.getSimpleName();

    /**
     * Validation message of experimental settings
     */
    public static final String EXPERIMENTAL_LOG = "be aware you are using Experimental feature";

    /**
     * Lets error paths stay quiet when no experimental block is configured at all; any failure,
     * including a missing configuration, counts as absent.
     */
    private boolean hasExperimental() {
        try {
            return BBConfigurationManager.getConfiguration().getDevelopment() != null
                    && BBConfigurationManager.getConfiguration().getDevelopment().getExperimental() != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the value of a custom configuration
     * @param key The key to retrieve
     * @return true if debug is enabled and the value exists and it's true
     */
    public boolean getCustom(String key){
        // Like the other checks this is wrapped, so a missing configuration, development,
        // experimental or custom block gives false.
        try {
            Development development = BBConfigurationManager.getConfiguration().getDevelopment();
            Boolean value = development.getExperimental().getCustom().get(key);
            // A custom flag counts only with debug on; a missing key yields null and so false rather
            // than an unboxing error.
            return development.isDebugEnabled() && value != null && value;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check if BBXHR is enabled while debug is enabled
     * @return true when enabled
     */
    public boolean isBBXHR() {
        try {
            Development development = BBConfigurationManager.getConfiguration().getDevelopment();
            // Debug must be on as well; with debug off the experimental flag is never read.
            return development.isDebugEnabled() && development.getExperimental().isBBXHR();
        } catch (Exception e) {
            // Logs only when an experimental block exists, so apps that never configured it get no
            // error noise.
            if (hasExperimental()) {
                BBLogger.error(TAG, e, e.getMessage());
            }
            return false;
        }
    }

    /**
     * Check if the new rendering feature should be used
     * @return true when new rendering enabled
     */
    public boolean isRenderingEnabled() {
        try {
            Development development = BBConfigurationManager.getConfiguration().getDevelopment();
                // Same gating as isBBXHR: debug off, or any exception, gives false.
                return development.isDebugEnabled() && development.getExperimental().isRenderingEnabled();

        } catch (Exception e) {
            if (hasExperimental()) {
                BBLogger.error(TAG, e, e.getMessage());
            }
            return false;
        }
    }
}
