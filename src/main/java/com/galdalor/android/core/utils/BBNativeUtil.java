/*
 * Loads a native library and calls into it to turn on native anti-debugging. If loading or the
 * call fails, it reports a security breach and returns -1.
 */
package com.galdalor.android.core.utils;

import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.utils.net.response.Response;

public class BBNativeUtil {

    public int enableAntiNativeDebug() {
        try {
            System.loadLibrary("d64ff7");
            BBLogger.info("BBNativeUtil", "Anti native debugger enabled");
            return antiNativeDebug();
        } catch (Throwable t) {
            BBLogger.error("BBNativeUtil", "enableAntiNativeDebug(): JNI Layer not available!");
            Response error = new Response("enableAntiNativeDebug(): JNI Layer not available!", ErrorCodes.SECURITY_BREACH_MISSING_NATIVE_MODULE);
            SecurityReporter.getInstance().report(error);
            return -1;
        }
    }

    private native int antiNativeDebug();
}
