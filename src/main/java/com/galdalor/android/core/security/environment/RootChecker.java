package com.galdalor.android.core.security.environment;

/**
 * This is the interface for root checks. Each check should implement this interface.
 */
public interface RootChecker {

    /**
     * This method is the actual check and should be implemented by those that want to provide such a check.
     * <p>{@code true} if the check found the device is rooted.</p>
     *
     * @return boolean value indicating root has been detected.
     */
    boolean check();
}
