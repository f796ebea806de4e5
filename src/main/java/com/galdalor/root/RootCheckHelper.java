/*
 * Looks for signs of root access on the device in three ways: by checking package names through
 * PackageManager, by checking file names in fixed folders, and by parsing shell command output
 * line by line. Each check method runs independently and returns a boolean. run swallows
 * IOException and SecurityException and returns the lines read so far. So a command that cannot
 * start reads as no output, and the check that used it returns false.
 */
package com.galdalor.root;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks of the device the app runs on for signs of root access.
 */
public class RootCheckHelper {

    /**
     * Package names are compared exactly through PackageManager, together with any names the
     * caller adds.
     */
    static final String[] ROOT_MANAGEMENT_APPS = {"com.noshufou.android.su", "com.noshufou.android.su.elite",
            "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
            "com.topjohnwu.magisk", "me.weishu.kernelsu"};
    static final String[] DANGEROUS_APPS = {"com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license",
            "com.dimonvideo.luckypatcher", "com.chelpus.lackypatch", "com.ramdroid.appquarantine",
            "com.ramdroid.appquarantinepro", "com.android.vending.billing.InAppBillingService.COIN"};
    static final String[] ROOT_CLOAKING_APPS = {"com.devadvance.rootcloak", "com.devadvance.rootcloakplus",
            "de.robv.android.xposed.installer", "com.saurik.substrate", "com.zachspong.temprootremovejb",
            "com.amphoras.hidemyroot", "com.amphoras.hidemyrootadfree", "com.formyhm.hiderootPremium", "com.formyhm.hideroot"};
    /**
     * Each folder ends with a slash; checkBinary joins it with the file name through File.
     */
    static final String[] BINARY_PATHS = {"/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/",
            "/su/bin/", "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
            "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"};
    static final String[] SYSTEM_PATHS = {"/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin",
            "/sbin", "/etc"};

    private final Context context;

    public RootCheckHelper(Context context) {
        this.context = context;
    }

    public boolean checkRootManagementApps(String[] additionalPackages) {
        // The additional array may be null; then only the built-in list is checked.
        return anyInstalled(ROOT_MANAGEMENT_APPS, additionalPackages);
    }

    /**
     * Takes varargs, so it can be called with no extra names.
     */
    public boolean checkPotentiallyDangerousApps(String... additionalPackages) {
        return anyInstalled(DANGEROUS_APPS, additionalPackages);
    }

    public boolean checkRootCloakingApps(String[] additionalPackages) {
        return anyInstalled(ROOT_CLOAKING_APPS, additionalPackages);
    }

    /**
     * @return whether a file of that name exists in one of the usual binary folders.
     */
    public boolean checkBinary(String filename) {
        for (String path : BINARY_PATHS) {
            if (new File(path, filename).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether the system properties say the build is debuggable or insecure.
     */
    public boolean checkDangerousProps() {
        for (String line : run("getprop")) {
            // && binds tighter than ||, so a line matches when it has ro.debuggable with [1] or
            // ro.secure with [0]. For example, "[ro.debuggable]: [1]" returns true.
            if (line.contains("[ro.debuggable]") && line.contains("[1]")
                    || line.contains("[ro.secure]") && line.contains("[0]")) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether a system partition is mounted writable.
     */
    public boolean checkRwSystem() {
        for (String line : run("mount")) {
            // The line is split on single spaces; a line with fewer than four parts is skipped.
            String[] parts = line.split(" ");
            if (parts.length < 4) {
                continue;
            }
            // "dev on /system type ext4 (rw,...)" or "dev /system ext4 rw,... 0 0"
            boolean onForm = parts.length > 5 && "on".equals(parts[1]);
            // For "dev on /system type ext4 (rw,seclabel)", parts[1] is "on", so the mount point
            // is parts[2] and the options come from parts[5]. For "dev /system ext4 rw,seclabel 0
            // 0", they are parts[1] and parts[3].
            String mountPoint = onForm ? parts[2] : parts[1];
            String options = (onForm ? parts[5] : parts[3]).replace("(", "").replace(")", "");
            // Both comparisons are exact. "/system/app" is not a listed path, and only the option
            // "rw" counts, not "ro".
            if (Arrays.asList(SYSTEM_PATHS).contains(mountPoint) && Arrays.asList(options.split(",")).contains("rw")) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether an su binary is found on the path.
     */
    public boolean checkSuExist() {
        // Any non-blank output line counts as found; no output, or a command that fails, gives
        // false.
        return !run("which su").isEmpty();
    }

    private boolean anyInstalled(String[] known, String[] additional) {
        // The built-in list is copied into a new list, so adding the extra names leaves the static
        // array untouched.
        List<String> packages = new ArrayList<>(Arrays.asList(known));
        if (additional != null) {
            packages.addAll(Arrays.asList(additional));
        }
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packages) {
            try {
                // Throws NameNotFoundException for a missing package. The first package that is
                // found returns true.
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return false;
    }

    private static List<String> run(String command) {
        List<String> lines = new ArrayList<>();
        Process process = null;
        try {
            // The command is split on spaces and run without a shell, so pipes and quoting are not
            // available.
            process = Runtime.getRuntime().exec(command.split(" "));
            try (InputStream in = process.getInputStream();
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Blank lines are dropped, so an empty result means no visible output.
                    if (!line.trim().isEmpty()) {
                        lines.add(line);
                    }
                }
            }
        } catch (IOException | SecurityException e) {
            // Returns whatever lines were read before the failure.
            return lines;
        } finally {
            if (process != null) {
                // Runs on every path, so the process is destroyed after its output has been read
                // or the read has failed.
                process.destroy();
            }
        }
        return lines;
    }
}
