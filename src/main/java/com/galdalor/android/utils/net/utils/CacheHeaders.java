package com.galdalor.android.utils.net.utils;

import com.galdalor.android.core.utils.BBLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Utility class for response headers.
 */
public class CacheHeaders {

    private static final String logTag = "b";

    public static final int defaultValue = 0;

    /**
     * Parse the response "Date" header to generate a time stamp.
     *
     * @param headers The headers of a response.
     * @return The timestamp of the "Date" header if it exists, {@code 0} otherwise.
     */
    public static long parseDateHeader(Map<String, List<String>> headers) {
        long serverDate = 0;
        // The lookup is case-sensitive and uses the first value only. An empty value list throws.
        if (headers.containsKey("Date")) {
            String dateHeader = headers.get("Date").get(0);
            if (dateHeader != null) {
                try {
                    // Locale.US lets English day and month names parse on any device locale. A new
                    // formatter is made per call because SimpleDateFormat is not thread-safe.
                    SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US);
                    serverDate = formatter.parse(dateHeader).getTime();
                } catch (ParseException e) {
                    BBLogger.error(logTag, e.getMessage());
                }
            }
        }
        // Returns 0 when the header is missing, null or unparseable.
        return serverDate;
    }
}
