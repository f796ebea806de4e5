package com.galdalor.android.core.security.environment;

import android.content.Context;
import android.os.Build;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * This class assists in detecting if the application is run on an emulator.
 * <p>First, it looks for the QEMU emulator by checking for specific QEMU files, build props and hardware devices.
 * Second, check some build properties by comparing them with specific patterns.
 * Third, checks if the device has the eth interface.
 * Forth, check for the ADB attached to an emulator.
 * Fifth, check for Genymotion emulator by checking some Genymotion specific properties.</p>
 */
public class EmulatorDetector {

    private static final String[] pipePaths = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe"
    };

    private static final String[] qemuFiles = {
            "/init.goldfish.rc",
            "/sys/qemu_trace",
            "/system/bin/qemud",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/system/bin/qemu-props"
    };

    private static final String[] legacyQemuFiles = {
            "/sys/qemu_trace",
            "/system/lib/libc_malloc_debug_qemu.so"
    };

    private static final String[] genyMotionSockets = {
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd"
    };

    private final Context appContext;

    /**
     * Only the application context is kept, so no Activity is held by this detector.
     */
    EmulatorDetector(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Returns an empty string when the lookup fails for any reason, so the equality checks in
     * hasQemuBuildProps then see no match.
     */
    public String getProp(Context context, String propName) {
        String value = "";
        ClassLoader cl = context.getClassLoader();
        try {
            Class clazz = cl.loadClass("android.os.SystemProperties");
            Class[] paramTypes = new Class[1];
            paramTypes[0] = String.class;
            Method getter = clazz.getMethod("get", paramTypes);
            Object[] params = new Object[1];
            params[0] = propName;
            value = (String) getter.invoke(clazz, params);
        } catch (Exception e) {
            BBLogger.error("EmulatorDetector", e, e.getMessage());
        }
        return value;
    }

    public boolean hasEmulatorAdb() {
        try {
            // Reuses the TCP entry check from DebuggerDetector. On Android Q and up that check
            // always returns false.
            return new DebuggerDetector().hasDebugSocket();
        } catch (Exception e) {
            BBLogger.error("EmulatorDetector", e, e.getMessage());
        }
        return false;
    }

    /**
     * Checks some build properties and compares them with specific patterns of an emulator.
     *
     * @return True if the build props relate to an emulator.
     */
    public boolean hasEmulatorBuildProp() {

        final String buildFingerprint = Build.FINGERPRINT;
        final String buildModel = Build.MODEL;
        final String buildManufacturer = Build.MANUFACTURER;

        // Any single match is enough. Broad substrings such as "sdk" or "unknown" can also match
        // real devices.
        return buildFingerprint.startsWith("generic")
                || buildFingerprint.startsWith("unknown")
                || buildModel.contains("google_sdk")
                || buildModel.contains("sdk")
                || buildModel.contains("Emulator")
                || buildModel.contains("Android SDK built for x86")
                || buildManufacturer.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.BOARD.contains("unknown")
                || Build.ID.contains("FRF91")
                || Build.MANUFACTURER.contains("unknown")
                || Build.SERIAL == null
                || Build.TAGS.contains("test-keys") // Another strong indication the library is run on an emulator
                ;
    }

    /**
     * Checks for an eth0 network interface, which emulators have.
     *
     * @return True if the eth0 interface exists.
     */
    public boolean hasEth0Interface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (networkInterface.getName().equals("eth0")) {
                    return true;
                }
            }
        } catch (SocketException e) {
            BBLogger.error("EmulatorDetector", e, e.getMessage());
        }

        return false;
    }

    /**
     * This tries to detect existence of Qemu pipe.
     * The Qemu pipe exists in every mobile emulator device but does not exist on a real device
     * even in the absence of root access.
     *
     * @return True if this is QEmu environment.
     */
    public boolean hasPipes() {
        for (String pipePath : pipePaths) {
            File pipe = new File(pipePath);
            if (pipe.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A property that cannot be read counts as not matching.
     */
    public boolean hasQemuBuildProps() {
        // ro.hardware is read twice, once for each value it is compared against.
        return "goldfish".equals(getProp(appContext, "ro.hardware")) || "ranchu".equals(getProp(appContext, "ro.hardware"))
                || "generic".equals(getProp(appContext, "ro.product.device"))
                || "1".equals(getProp(appContext, "ro.kernel.qemu"))
                || "0".equals(getProp(appContext, "ro.secure"));
    }

    public boolean hasQemuCpuInfo() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.toLowerCase().contains("goldfish")) {
                    return true;
                }
            }
        } catch (Exception e) {
            BBLogger.error("EmulatorDetector", e, e.getMessage());
        }
        return false;
    }

    public boolean hasQemuFile() {
        // On Android N and O only the shorter list of files is checked.
        for (String path : DeviceUtils.isVersionNOrO() ? legacyQemuFiles : qemuFiles) {
            if (new File(path).exists()) {
                // Detected in a emulator, log it for debugging purposes
                BBLogger.debug("EmulatorDetector", path);
                return true;
            }
        }
        return false;
    }

    public boolean isEmulator() {
        // The checks are evaluated in this order and stop at the first match, so the later checks,
        // including the socket scan, run only when the earlier ones return false. hasPipes is not
        // part of this result.
        return hasEmulatorBuildProp() || hasQemuBuildProps() || hasQemuCpuInfo() || hasQemuFile() || hasEth0Interface() || isGenyMotion() || hasEmulatorAdb();
    }

    public boolean isGenyMotion() {
        for (String socket : genyMotionSockets) {
            if (new File(socket).exists()) {
                return true;
            }
        }
        return false;
    }
}
