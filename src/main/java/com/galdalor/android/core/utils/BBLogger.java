/*
 * Static wrappers around android.util.Log, gated by one process-wide level. Each method compares
 * the ordinal of its level with the current one. The level starts at DEBUG, so every message
 * passes until setLogLevel lowers it. Texts go through String.valueOf, so a null message is logged
 * as "null".
 */
package com.galdalor.android.core.utils;

import android.util.Log;

/**
 * The framework's logger: writes to logcat the messages at or above the current level.
 */
public final class BBLogger {

    /**
     * Same order as Backbase.LogLevel, which is converted to this by ordinal.
     */
    public enum LogLevel {
        NONE, ERROR, WARN, INFO, DEBUG
    }

    /**
     * Volatile, so a level set on one thread is seen by threads that log.
     */
    private static volatile LogLevel logLevel = LogLevel.DEBUG;

    private BBLogger() {
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(LogLevel level) {
        // A null level becomes NONE, which silences every message.
        logLevel = level == null ? LogLevel.NONE : level;
    }

    private static boolean enabled(LogLevel level) {
        // For example, with WARN (2) set, ERROR (1) and WARN pass while INFO (3) and DEBUG (4) do
        // not; NONE (0) lets nothing through.
        return logLevel.ordinal() >= level.ordinal();
    }

    public static void debug(String tag, String message) {
        if (enabled(LogLevel.DEBUG)) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, Throwable throwable) {
        // Requires a non-null throwable, since its message is read before the level check.
        debug(tag, throwable, throwable.getMessage());
    }

    public static void debug(String tag, Throwable throwable, String message) {
        if (enabled(LogLevel.DEBUG)) {
            Log.d(tag, String.valueOf(message), throwable);
        }
    }

    public static void info(String tag, String message) {
        if (enabled(LogLevel.INFO)) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, Throwable throwable, String message) {
        if (enabled(LogLevel.INFO)) {
            Log.i(tag, String.valueOf(message), throwable);
        }
    }

    public static void warning(String tag, String message) {
        if (enabled(LogLevel.WARN)) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void warning(String tag, Throwable throwable, String message) {
        if (enabled(LogLevel.WARN)) {
            Log.w(tag, String.valueOf(message), throwable);
        }
    }

    public static void error(String tag, String message) {
        if (enabled(LogLevel.ERROR)) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void error(String tag, Throwable throwable) {
        if (enabled(LogLevel.ERROR)) {
            // With no message, the throwable's string form is used as the text.
            Log.e(tag, String.valueOf(throwable), throwable);
        }
    }

    public static void error(String tag, Throwable throwable, String message) {
        if (enabled(LogLevel.ERROR)) {
            Log.e(tag, String.valueOf(message), throwable);
        }
    }
}
