/*
 * Builds the HTTP User-Agent string: a fixed "CxpMobile/9.6.0" prefix, the system agent's
 * bracketed part if present, then the app's agent name and version joined by a slash.
 */
package com.galdalor.android.core.networking;

import com.galdalor.android.Backbase;

public final class UserAgent {

    public static String getUserAgent() {

        String appName = Backbase.getAppUserAgent();
        String appVersion = Backbase.getAppVersion();
        String originalUserAgent = System.getProperty("http.agent");
        StringBuilder userAgentBuilder = new StringBuilder();

        userAgentBuilder.append("CxpMobile/");
        userAgentBuilder.append("9.6.0");
        userAgentBuilder.append(' ');

        if (originalUserAgent != null) {
            // Keeps the text from the first '(' through the first ')'. For example, "Dalvik/2.1.0
            // (Linux; U; Android 11)" contributes "(Linux; U; Android 11)".
            userAgentBuilder.append(originalUserAgent.substring(originalUserAgent.indexOf('('), originalUserAgent.indexOf(')') + 1));
            userAgentBuilder.append(' ');
        }

        userAgentBuilder.append(appName);
        userAgentBuilder.append('/');

        userAgentBuilder.append(appVersion);

        return userAgentBuilder.toString();
    }
}
