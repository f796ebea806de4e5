package com.galdalor.android.utils.net.utils;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Utility class to match request URLs against a list of allowed domain patterns.
 */
public class UrlPatternMatcher {

    private static final String logTag = "a";

    /**
     * Given the request url and a list of allowed domains.
     * @param requestUrl the request url
     * @param allowedDomainsList list of allowed domain patterns
     * @return true if the url is not http(s) or its domain matches one of the allowed domains, else false.
     */
    public static boolean isUrlAllowed(String requestUrl, List<String> allowedDomainsList) {
        // A "*" entry allows every URL without parsing.
        if (allowedDomainsList.contains("*")) return true;
        // Any URL not starting with "http" is allowed; the second test adds nothing, since every
        // "https" URL also starts with "http".
        if (!requestUrl.startsWith("http") && !requestUrl.startsWith("https")) {
            return true;
        }
        URL requestUrlParsed;
        try {
            requestUrlParsed = new URL(requestUrl);
        } catch (MalformedURLException e) {
            BBLogger.error(logTag, e.getMessage());
            return false;
        }
        requestUrl = StringUtils.replaceLast(requestUrl.split("[?#]", 2)[0], requestUrlParsed.getPath(), "");
        for (String allowedDomain : allowedDomainsList) {
            allowedDomain = StringUtils.removeAllSlashesAtEndOfString(allowedDomain);
            allowedDomain = allowedDomain.replace(".", "\\.").replace("*", ".*");
            if (requestUrl.matches(allowedDomain)) {
                return true;
            }
        }
        return false;
    }
}
