/*
 * Process-wide holder for a security violation listener, trusted file names and user groups, all
 * kept in static fields, so every caller of getInstance shares them.
 */
package com.galdalor.android.core.security;

import com.galdalor.android.listeners.SecurityViolationListener;
import com.galdalor.android.utils.net.response.Response;

import java.util.List;

public class SecurityReporter {

    private static SecurityReporter instance;

    private static SecurityViolationListener violationListener;

    private static List<String> trustedFiles;

    private static List<String> userGroups;

    private SecurityReporter() {
    }

    public static SecurityReporter getInstance() {
        synchronized (SecurityReporter.class) {
            // Lazy creation happens under the class lock so concurrent first calls end up with one
            // instance.
            if (instance == null) instance = new SecurityReporter();
        }

        return instance;
    }

    public static List<String> getTrustedFiles() {
        return trustedFiles;
    }

    public void report(Response response) {
        // With no listener registered the response is simply dropped.
        if (violationListener != null) {
            violationListener.onSecurityViolation(response);
        }
    }

    public void setViolationListener(SecurityViolationListener violationListener) {
        synchronized (SecurityReporter.class) {
            // The listener is set through an instance but stored statically, replacing any earlier
            // one for the whole process.
            SecurityReporter.violationListener = violationListener;
        }
    }

    public static List<String> getUserGroups() {
        return userGroups;
    }

    public static void setUserGroups(List<String> userGroups) {
        // Stores the list reference as given; the matching getters return null until their setter
        // runs.
        SecurityReporter.userGroups = userGroups;
    }

    public static void setTrustedFiles(List<String> trustedFiles) {
        SecurityReporter.trustedFiles = trustedFiles;
    }
}
