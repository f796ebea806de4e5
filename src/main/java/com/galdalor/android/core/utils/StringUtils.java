package com.galdalor.android.core.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * String helpers for URLs, queries, versions and streams.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String getString(InputStream inputStream) throws IOException {
        // The stream is always closed, even when reading fails.
        try (InputStream in = inputStream) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * @return the UTF-8 text of the bytes, {@code null} for {@code null}.
     */
    public static String getString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Compares dotted version numbers part by part ("6.0" equals "6.0.0", "6.0.13" is above "6.0.2").
     *
     * @return -1, 0 or 1 as the first version is lower than, equal to or higher than the second.
     */
    public static int compareVersion(String version1, String version2) {
        // A null version counts as having no parts, so it equals "0".
        String[] parts1 = version1 == null ? new String[0] : version1.split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            // Missing parts count as 0, so "6.0" equals "6.0.0".
            int part1 = i < parts1.length ? versionPart(parts1[i]) : 0;
            int part2 = i < parts2.length ? versionPart(parts2[i]) : 0;
            if (part1 != part2) {
                return part1 < part2 ? -1 : 1;
            }
        }
        return 0;
    }

    private static int versionPart(String part) {
        // Keeps only the leading digits: "13-beta" gives 13, "rc1" gives 0; a digit run beyond the
        // int range makes parseInt throw NumberFormatException.
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * @return the entries as {@code key=value} pairs joined by {@code &}, each side URL-encoded.
     */
    public static String composeListOfParams(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // Parameters follow the map's iteration order; keys must be non-null, while a null value
        // is sent as empty. URLEncoder writes a space as "+".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(encode(entry.getKey())).append('=').append(encode(entry.getValue() == null ? "" : entry.getValue()));
        }
        return builder.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a required charset on every Java platform, so this exception is not
            // expected.
            throw new IllegalStateException(e);
        }
    }

    public static String decodeXmlEntity(byte[] bytes) {
        return decodeXmlEntity(getString(bytes));
    }

    /**
     * Replaces the XML character entities (named and numeric) by their characters.
     */
    public static String decodeXmlEntity(String text) {
        // One pass only: "&amp;lt;" becomes "&lt;", not "<".
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // The entity runs from "&" to the next ";", with at least one character between them
            // and at most 10 characters from "&" to ";"; "&#x1F600;" spans 8.
            int end = c == '&' ? text.indexOf(';', i) : -1;
            if (end > i + 1 && end - i <= 10) {
                String entity = text.substring(i + 1, end);
                String decoded = null;
                switch (entity) {
                    case "amp": decoded = "&"; break;
                    case "lt": decoded = "<"; break;
                    case "gt": decoded = ">"; break;
                    case "quot": decoded = "\""; break;
                    case "apos": decoded = "'"; break;
                    default:
                        try {
                            if (entity.startsWith("#x") || entity.startsWith("#X")) {
                                decoded = new String(Character.toChars(Integer.parseInt(entity.substring(2), 16)));
                            } else if (entity.startsWith("#")) {
                                decoded = new String(Character.toChars(Integer.parseInt(entity.substring(1))));
                            }
                        } catch (IllegalArgumentException ignored) {
                            // A bad number or a code point above 0x10FFFF throws
                            // IllegalArgumentException, and the text is then kept as written.
                            decoded = null;
                        }
                }
                if (decoded != null) {
                    builder.append(decoded);
                    // Resumes after the ";"; an unknown name such as "&nbsp;" is copied character
                    // by character.
                    i = end + 1;
                    continue;
                }
            }
            builder.append(c);
            i++;
        }
        return builder.toString();
    }

    /**
     * @return the part of the URL before {@code ?}.
     */
    public static String getUrlWithoutQuery(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    public static String getEncodedUrlWithoutQuery(String url) throws UnsupportedEncodingException {
        // url must be non-null.
        return URLEncoder.encode(getUrlWithoutQuery(url), "UTF-8");
    }

    /**
     * @return the URL-encoded query of the URL, an empty string when it has none.
     */
    public static String getEncodedQueryFromUrl(String url) throws UnsupportedEncodingException {
        // url must be non-null. The whole query is encoded, so separators are escaped too:
        // "a=1&b=2" becomes "a%3D1%26b%3D2".
        int index = url.indexOf('?');
        return index < 0 ? "" : URLEncoder.encode(url.substring(index + 1), "UTF-8");
    }

    /**
     * @return scheme, host and port of the URL, e.g. {@code https://host:8443}.
     */
    public static String getHandshakeHost(URL url) {
        return url.getProtocol() + "://" + url.getHost() + (url.getPort() != -1 ? ":" + url.getPort() : "");
    }

    /**
     * @return the link without query, fragment and trailing slashes, as sitemap items hold it.
     */
    public static String getItemRefFromLink(String link) {
        if (link == null) {
            return null;
        }
        String ref = getUrlWithoutQuery(link);
        int fragment = ref.indexOf('#');
        if (fragment >= 0) {
            ref = ref.substring(0, fragment);
        }
        return removeAllSlashesAtEndOfString(ref);
    }

    /**
     * @return the query parameters of the URL, decoded; empty when there are none.
     */
    public static Map<String, String> getQueryFromUrlAsMap(String url) {
        int index = url == null ? -1 : url.indexOf('?');
        return index < 0 ? new HashMap<>() : getQueryToMap(url.substring(index + 1));
    }

    /**
     * Splits a query or form body ({@code a=1&b=2}) into decoded names and values.
     */
    public static Map<String, String> getQueryToMap(String query) {
        Map<String, String> result = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return result;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int index = pair.indexOf('=');
            // A pair without "=" gets an empty value; a repeated name keeps its last value.
            String name = index < 0 ? pair : pair.substring(0, index);
            String value = index < 0 ? "" : pair.substring(index + 1);
            try {
                // URLDecoder turns "+" into a space.
                result.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A malformed escape such as "%zz" keeps that pair's raw name and value.
                result.put(name, value);
            }
        }
        return result;
    }

    /**
     * @return the URL with exactly one slash at its end.
     */
    public static String guaranteeOneSlashAtEndOfUrl(String url) {
        // Any number of trailing slashes collapses to one: "a//" and "a" both give "a/".
        return removeAllSlashesAtEndOfString(url) + "/";
    }

    public static String listToJSONArrayString(List<String> list) {
        // A null list gives "[]".
        return list == null ? "[]" : new JSONArray(list).toString();
    }

    public static String removeAllSlashesAtEndOfString(String text) {
        if (text == null) {
            return null;
        }
        int end = text.length();
        // A string made only of slashes becomes empty.
        while (end > 0 && text.charAt(end - 1) == '/') {
            end--;
        }
        return text.substring(0, end);
    }

    public static String removeAllSlashesAtStartOfString(String text) {
        if (text == null) {
            return null;
        }
        int start = 0;
        while (start < text.length() && text.charAt(start) == '/') {
            start++;
        }
        return text.substring(start);
    }

    /**
     * Replaces the last occurrence of {@code target} (plain text) in {@code text}.
     */
    public static String replaceLast(String text, String target, String replacement) {
        if (text == null || target == null || target.isEmpty()) {
            // An empty or null target leaves the text unchanged.
            return text;
        }
        int index = text.lastIndexOf(target);
        if (index < 0) {
            return text;
        }
        return text.substring(0, index) + replacement + text.substring(index + target.length());
    }

    /**
     * @return the text without the prefix, or the text unchanged when it does not start with it.
     */
    public static String stripPrefix(String text, String prefix) {
        if (text != null && prefix != null && text.startsWith(prefix)) {
            // A null text or prefix returns the text unchanged.
            return text.substring(prefix.length());
        }
        return text;
    }
}
