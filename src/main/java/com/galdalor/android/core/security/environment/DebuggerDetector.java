package com.galdalor.android.core.security.environment;

import android.os.Debug;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.BBNativeUtil;
import com.galdalor.android.core.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * This class assists in detecting if the application is debugged.
 * <p>First method is by using the Android API of the {@link Debug} class and checking if the application is being debugged.
 * Second method is reading the /proc/self/status and see if the TracerPid has an entry.
 * Third method is checking the tcp entries in /proc/net/tcp.</p>
 */
public class DebuggerDetector {

    /**
     * Tracer pid that is ignored when reading /proc/self/status. It is set by {@link #enableAntiNativeDebug()}.
     */
    private int nativeDebugState = 0;

    DebuggerDetector() {
    }

    /**
     * Looks for a TCP entry whose remote address is non-zero and whose state equals the state of
     * the first entry with a zero remote address.
     */
    boolean hasDebugSocket() {

        // Skipped on Android Q and up
        if (DeviceUtils.isVersionQOrUp()) return false;

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/net/tcp")), 1000)) {
            // Skip the first line as this is just describing the next lines
            reader.readLine();
            // Read all the tcp entries
            final List<TcpEntry> entries = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                // Splitting on runs of non-word characters drops the colons, so a leading space
                // gives an empty columns[0] and columns[1] holds the slot number. Columns 2, 4 and 6
                // then hold the local address, remote address and state as hex text.
                final String[] columns = line.split("\\W+");
                // A short or badly formed line throws here. That ends the scan through the catch
                // below, and the method returns false.
                final TcpEntry tcpEntry = new TcpEntry(columns[2], columns[4], columns[6]);
                entries.add(tcpEntry);
            }

            // Take the state of the first entry without remote address and check if an entry with a remote address shares it
            int listeningState = -1;
            for (final TcpEntry entry : entries) {
                if (entry.remoteAddress == 0) {
                    listeningState = entry.state;
                    break;
                }
            }
            if (listeningState != -1) {
                for (final TcpEntry entry : entries) {
                    if (entry.remoteAddress != 0 && entry.state == listeningState) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            BBLogger.error("DebuggerDetector", e, e.getMessage());
        }
        return false;
    }

    static class TcpEntry {
        int state;
        long remoteAddress;

        TcpEntry(String localAddress, String remoteAddress, String state) {
            // The local address is only parsed, not stored
            Long.parseLong(localAddress, 16);
            this.remoteAddress = Long.parseLong(remoteAddress, 16);
            this.state = Integer.parseInt(state, 16);
        }
    }

    /**
     * Enables anti native debugging through the native layer and stores the tracer pid it returns.
     */
    public void enableAntiNativeDebug() {
        // A TracerPid equal to this stored value is then ignored by isBeingDebugged.
        nativeDebugState = new BBNativeUtil().enableAntiNativeDebug();
    }

    /**
     * Checks if the application is being debugged either by an IDE or being native debugged.
     * <p>First, it checks the Android API for debug and waitingForDebugger.
     * <p>Second, if no debugging was found, it continues to check the /proc/self/status for tracing and the tcp entries.</p>
     *
     * @return {@code true} when the application is being debugged, {@code false} otherwise.
     * @see Debug#isDebuggerConnected()
     * @see Debug#waitingForDebugger()
     */
    public boolean isBeingDebugged() {

        // Check the basic Java way whether being debugged
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return true;
        }

        // Check the process status if there is a tracer
        boolean wasTraced = false;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/self/status")), 1000)) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The line must be longer than 9 characters so that the substring from index 10
                // after "TracerPid:" exists.
                if (line.length() > 9) {
                    if (line.substring(0, 9).equalsIgnoreCase("TracerPid")) {
                        // Integer.decode also accepts hex or octal prefixes. A value that cannot
                        // be parsed throws, and that exception is caught and logged below.
                        final int pid = Integer.decode(line.substring(10).trim());
                        if (pid != nativeDebugState && pid > 0) {
                            wasTraced = true;
                        }
                        // Only the first TracerPid line is read.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            BBLogger.error("DebuggerDetector", e, e.getMessage());
        }

        // Fall back to the tcp socket check
        if (!wasTraced) {
            if (!hasDebugSocket()) {
                return false;
            }
        }

        return true;
    }
}
